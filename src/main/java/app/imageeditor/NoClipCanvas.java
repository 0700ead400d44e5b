/*
 * Bitmap-backed Canvas whose float clipRect overload is a no-op returning true, so clipping never
 * narrows drawing.
 */
package app.imageeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class NoClipCanvas extends Canvas {

    public NoClipCanvas(Bitmap bitmap)
    {
        super(bitmap);
    }

    // Clip requests are ignored.
    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return true;
    }
}
