/*
 * An ImageView that draws a fixed line grid on top of its normal image content. The colour is kept
 * in gridColor, which setColor changes; onDraw copies it into the shared gridPaint at the start of
 * every draw, so a new colour shows from the next draw onward. All coordinates are hard-coded
 * canvas units, not taken from the view's width, height, padding or image scale. The grid
 * therefore covers the same 96 by 384 area at any view size.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EditorGridImageView extends AppCompatImageView {

    /**
     * A single Paint reused by every onDraw so that no object is allocated while drawing; only its
     * colour is ever changed.
     */
    public final Paint gridPaint = new Paint();
    /**
     * A packed ARGB colour int, which stays white until setColor is called.
     */
    public int gridColor = Color.WHITE;

    public EditorGridImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs, -1);
        gridPaint.setColor(Color.WHITE);
    }

    // Draws a grid of 6 px cells over a 96 x 384 area
    @Override
    public final void onDraw(Canvas canvas) {
        // The image is drawn first so the grid lines land on top of it.
        super.onDraw(canvas);

        // This copy is what makes setColor take effect, because setColor only writes the field.
        gridPaint.setColor(gridColor);
        // Vertical lines run at x = 0, 6, 12 … 96, each spanning the full height from 0 to 384.
        // That makes 17 lines bounding 16 columns.
        canvas.drawLine(0, 0, 0, 384, gridPaint);
        canvas.drawLine(6, 0, 6, 384, gridPaint);
        canvas.drawLine(12, 0, 12, 384, gridPaint);
        canvas.drawLine(18, 0, 18, 384, gridPaint);
        canvas.drawLine(24, 0, 24, 384, gridPaint);
        canvas.drawLine(30, 0, 30, 384, gridPaint);
        canvas.drawLine(36, 0, 36, 384, gridPaint);
        canvas.drawLine(42, 0, 42, 384, gridPaint);
        canvas.drawLine(48, 0, 48, 384, gridPaint);
        canvas.drawLine(54, 0, 54, 384, gridPaint);
        canvas.drawLine(60, 0, 60, 384, gridPaint);
        canvas.drawLine(66, 0, 66, 384, gridPaint);
        canvas.drawLine(72, 0, 72, 384, gridPaint);
        canvas.drawLine(78, 0, 78, 384, gridPaint);
        canvas.drawLine(84, 0, 84, 384, gridPaint);
        canvas.drawLine(90, 0, 90, 384, gridPaint);
        // The line at x = 96 closes the right edge; without it the last column would be open.
        canvas.drawLine(96, 0, 96, 384, gridPaint);
        // Horizontal lines run at y = 0, 6, 12 … 384 across the full width from 0 to 96. That
        // makes 65 lines bounding 64 rows, so 16 × 64 = 1024 cells.
        canvas.drawLine(0, 0, 96, 0, gridPaint);
        canvas.drawLine(0, 6, 96, 6, gridPaint);
        canvas.drawLine(0, 12, 96, 12, gridPaint);
        canvas.drawLine(0, 18, 96, 18, gridPaint);
        canvas.drawLine(0, 24, 96, 24, gridPaint);
        canvas.drawLine(0, 30, 96, 30, gridPaint);
        canvas.drawLine(0, 36, 96, 36, gridPaint);
        canvas.drawLine(0, 42, 96, 42, gridPaint);
        canvas.drawLine(0, 48, 96, 48, gridPaint);
        canvas.drawLine(0, 54, 96, 54, gridPaint);
        canvas.drawLine(0, 60, 96, 60, gridPaint);
        canvas.drawLine(0, 66, 96, 66, gridPaint);
        canvas.drawLine(0, 72, 96, 72, gridPaint);
        canvas.drawLine(0, 78, 96, 78, gridPaint);
        canvas.drawLine(0, 84, 96, 84, gridPaint);
        canvas.drawLine(0, 90, 96, 90, gridPaint);
        canvas.drawLine(0, 96, 96, 96, gridPaint);
        canvas.drawLine(0, 102, 96, 102, gridPaint);
        canvas.drawLine(0, 108, 96, 108, gridPaint);
        canvas.drawLine(0, 114, 96, 114, gridPaint);
        canvas.drawLine(0, 120, 96, 120, gridPaint);
        canvas.drawLine(0, 126, 96, 126, gridPaint);
        canvas.drawLine(0, 132, 96, 132, gridPaint);
        canvas.drawLine(0, 138, 96, 138, gridPaint);
        canvas.drawLine(0, 144, 96, 144, gridPaint);
        canvas.drawLine(0, 150, 96, 150, gridPaint);
        canvas.drawLine(0, 156, 96, 156, gridPaint);
        canvas.drawLine(0, 162, 96, 162, gridPaint);
        canvas.drawLine(0, 168, 96, 168, gridPaint);
        canvas.drawLine(0, 174, 96, 174, gridPaint);
        canvas.drawLine(0, 180, 96, 180, gridPaint);
        canvas.drawLine(0, 186, 96, 186, gridPaint);
        canvas.drawLine(0, 192, 96, 192, gridPaint);
        canvas.drawLine(0, 198, 96, 198, gridPaint);
        canvas.drawLine(0, 204, 96, 204, gridPaint);
        canvas.drawLine(0, 210, 96, 210, gridPaint);
        canvas.drawLine(0, 216, 96, 216, gridPaint);
        canvas.drawLine(0, 222, 96, 222, gridPaint);
        canvas.drawLine(0, 228, 96, 228, gridPaint);
        canvas.drawLine(0, 234, 96, 234, gridPaint);
        canvas.drawLine(0, 240, 96, 240, gridPaint);
        canvas.drawLine(0, 246, 96, 246, gridPaint);
        canvas.drawLine(0, 252, 96, 252, gridPaint);
        canvas.drawLine(0, 258, 96, 258, gridPaint);
        canvas.drawLine(0, 264, 96, 264, gridPaint);
        canvas.drawLine(0, 270, 96, 270, gridPaint);
        canvas.drawLine(0, 276, 96, 276, gridPaint);
        canvas.drawLine(0, 282, 96, 282, gridPaint);
        canvas.drawLine(0, 288, 96, 288, gridPaint);
        canvas.drawLine(0, 294, 96, 294, gridPaint);
        canvas.drawLine(0, 300, 96, 300, gridPaint);
        canvas.drawLine(0, 306, 96, 306, gridPaint);
        canvas.drawLine(0, 312, 96, 312, gridPaint);
        canvas.drawLine(0, 318, 96, 318, gridPaint);
        canvas.drawLine(0, 324, 96, 324, gridPaint);
        canvas.drawLine(0, 330, 96, 330, gridPaint);
        canvas.drawLine(0, 336, 96, 336, gridPaint);
        canvas.drawLine(0, 342, 96, 342, gridPaint);
        canvas.drawLine(0, 348, 96, 348, gridPaint);
        canvas.drawLine(0, 354, 96, 354, gridPaint);
        canvas.drawLine(0, 360, 96, 360, gridPaint);
        canvas.drawLine(0, 366, 96, 366, gridPaint);
        canvas.drawLine(0, 372, 96, 372, gridPaint);
        canvas.drawLine(0, 378, 96, 378, gridPaint);
        // The line at y = 384 closes the bottom edge, matching the end point of every vertical
        // line.
        canvas.drawLine(0, 384, 96, 384, gridPaint);
    }

    /**
     * This only stores the colour, which is applied on the next onDraw, for example after the
     * caller invalidates the view.
     */
    public void setColor(int color) {
        gridColor = color;
    }
}
