package text.span

import android.graphics.Paint
import android.os.Build
import android.text.style.ReplacementSpan

/**
 * Subclasses report width and metric changes through computeWidth; getSize applies the shared
 * reset first.
 */
abstract class MetricsReplacementSpan : ReplacementSpan() {

    /**
     * Returns the width of this span and may adjust the given font metrics.
     */
    abstract fun computeWidth(
        paint: Paint,
        text: CharSequence,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // A null metrics object means only the width is wanted, so nothing is cleared.
        if (fontMetricsInt != null) {
            // Below API 28 the metrics of a span at the start of the text are cleared first
            if (start == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                fontMetricsInt.top = 0
                fontMetricsInt.ascent = 0
                fontMetricsInt.descent = 0
                fontMetricsInt.bottom = 0
                fontMetricsInt.leading = 0
            }
        }
        return computeWidth(paint, text, fontMetricsInt)
    }
}
