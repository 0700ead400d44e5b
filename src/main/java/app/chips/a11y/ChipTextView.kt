/*
 * Makes a TextView's span-backed virtual nodes visible to accessibility through a
 * ChipAccessHelper, which is built with the view and installed as its delegate. Hover and key
 * events go to the helper first. Focus changes go to it after the TextView has handled them, and
 * each virtual node is invalidated after every draw. The content description is either one set
 * explicitly or, while none is set, one derived from the text on every setText.
 */
package app.chips.a11y

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.SpannableString
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import text.span.SpanNode

/**
 * TextView whose span-backed virtual nodes ([SpanNode]) are exposed to accessibility
 * through a [ChipAccessHelper].
 */
abstract class ChipTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseTextView(context, attrs, defStyleAttr) {

    /**
     * Each index here is the virtual view id the helper uses, so nodes must stay in the order the
     * helper should expose them.
     */
    val virtualNodes = ArrayList<SpanNode>()
    val spans = ArrayList<SpanNode>()

    /**
     * Description set through [setContentDescription]; while it is null,
     * [updateContentDescription] derives one from the text.
     */
    var cachedDescription: String? = null

    /**
     * Properties and init blocks run in declaration order, so the helper must be declared above
     * the init block that registers it.
     */
    val accessHelper = ChipAccessHelper(this)

    init {
        ViewCompat.setAccessibilityDelegate(this, accessHelper)
        accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
    }

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        updateContentDescription()
    }

    /**
     * A null argument clears the cache, so the next setText derives a description from the text
     * again.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        cachedDescription = contentDescription?.toString()
        super.setContentDescription(contentDescription)
    }

    /**
     * For example, text "a#b#c" with spans anchored at 1 and 3 gives starts [1, 3], and the loop
     * appends "a", then "b", then the tail "c", giving "abc". No spans or empty text gives null,
     * and text that is not a SpannableString is used whole.
     */
    fun updateContentDescription() {
        var description = cachedDescription
        if (description == null) {
            // still null while the TextView constructor calls setText
            val spansToDescribe: ArrayList<SpanNode>? = spans
            description = if (spansToDescribe != null && spansToDescribe.isNotEmpty() && text.isNotEmpty()) {
                val spanned = text as? SpannableString
                if (spanned != null) {
                    // drop the character each span is anchored on
                    val hedges = spansToDescribe.map { node -> spanned.getSpanStart(node) }
                        .sorted()
                    val split = StringBuilder(text.length)
                    var prev = 0
                    for (index in hedges) {
                        split.append(text.subSequence(prev, index))
                        prev = index + 1
                    }
                    split.append(text.subSequence(prev, text.length)).toString()
                } else {
                    text.toString()
                }
            } else {
                null
            }
        }

        // Calls super, not the override, so a derived description never lands in
        // cachedDescription.
        super.setContentDescription(description)
    }

    final override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        accessHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every node is invalidated after every draw.
        for (i in virtualNodes.indices) {
            accessHelper.invalidateVirtualView(i, 0)
        }
    }

    final override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        accessHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
