// Stand-in for a DivKit internal (DivKit is not served here): the slider's text drawable and its text state.
package badges

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

abstract class BadgeDrawable : Drawable() {
    @JvmField val badgeText = BadgeText()
}

class BadgeText {
    var text = ""
    val paint = Paint()
    val textBounds = Rect()
    var halfTextWidth = 0f
    var halfTextHeight = 0f
}
