// Stand-in for a DivKit internal (DivKit is not served here): the text view base class (an AppCompatTextView).
package app.chips.a11y

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class BaseTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr)
