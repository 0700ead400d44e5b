package app.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

/** Draws a face's overlay over its base face and adds the result to a preview list. */
public final class LayerComposer {
    public static void drawOverlay(Canvas canvas, Bitmap overlay, Matrix matrix, ArrayList list, Bitmap base) {
        canvas.drawBitmap(overlay, matrix, null);
        list.add(base);
    }
}
