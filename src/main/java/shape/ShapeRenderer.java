/*
 * Contract for drawing on an Android Canvas: a background inside given bounds, and single items at
 * x, y using a SkinConverter, part, scale and mode.
 */
package shape;

import skin.SkinConverter;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface ShapeRenderer {
    void drawBackground(Canvas canvas, RectF bounds);

    void drawItem(Canvas canvas, float x, float y, SkinConverter skin, int part, float scale, int mode);
}
