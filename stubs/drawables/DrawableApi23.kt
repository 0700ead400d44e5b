// Stand-in for androidx.core DrawableCompat's API 23 helpers (R8-renamed).
package drawables

import android.graphics.drawable.Drawable

object DrawableApi23 {
    @JvmStatic fun setLayoutDirection(drawable: Drawable, direction: Int): Boolean = drawable.setLayoutDirection(direction)
    @JvmStatic fun getLayoutDirection(drawable: Drawable): Int = drawable.layoutDirection
}
