/*
 * Applies either a typeface or a font feature settings string to the paint, the same way for
 * measuring and for drawing, so the measured layout matches what is drawn.
 */
package text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(
    private val kind: Int,
    private val value: Any?
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        updatePaint(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        updatePaint(textPaint)
    }

    // Kind 0 sets a typeface, any other kind sets font feature settings
    private fun updatePaint(textPaint: TextPaint) {
        when(kind) {
            // The value must match the kind: a non-Typeface value with kind 0, or a non-String one
            // otherwise, throws ClassCastException.
            0 ->  textPaint.typeface = this.value as Typeface?
            else -> textPaint.fontFeatureSettings = this.value as String?
        }
    }
}
