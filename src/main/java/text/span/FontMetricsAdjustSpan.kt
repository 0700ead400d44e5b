/*
 * A replacement span that draws nothing and reports a fixed width. When it is asked for metrics
 * while limit is not positive, it also widens the line's ascent and descent so that a box of
 * height padding fits around the text's vertical center.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import com.google.android.play.core.appupdate.b_2
import kotlin.math.max
import kotlin.math.min

class FontMetricsAdjustSpan(
    val width: Int,
    val padding: Int,
    val limit: Int,
    val textSize: Int
) : MetricsReplacementSpan() {

    override fun computeWidth(
        paint: Paint,
        text: CharSequence,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        if (fontMetricsInt != null && limit <= 0) {
            val size = textSize
            var scale = 1f
            if (size > 0) {
                // Scale maps the paint's metrics to textSize; for example, a paint size of 40 with
                // textSize 20 gives 0.5 and halves the center offset, while a textSize of 0 or
                // less keeps scale at 1.
                scale = size / paint.textSize
            }
            val center = (paint.ascent() + paint.descent()) / 2f * scale

            // Center a box of height [padding] on the middle of the text
            val ascent = -padding + b_2.e1(center + padding / 2f)

            val oldTop = fontMetricsInt.top
            val oldAscent = fontMetricsInt.ascent
            val oldDescent = fontMetricsInt.descent
            val bottomGap = fontMetricsInt.bottom - oldDescent

            // Ascent and descent only ever grow outward, and top and bottom shift with them so
            // their gaps from ascent and descent stay as they were.
            fontMetricsInt.ascent = min(ascent, oldAscent);
            fontMetricsInt.descent = max(ascent + padding, fontMetricsInt.descent);
            fontMetricsInt.top = oldTop + (fontMetricsInt.ascent - oldAscent);
            fontMetricsInt.bottom = fontMetricsInt.descent + bottomGap;
        }
        // The width is returned whether or not the metrics were changed.
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int, end: Int,
        x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint
    ) = Unit
}
