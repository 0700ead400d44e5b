package androidx.recyclerview.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.ArrayList;

import ui.PaperSurface;

/**
 * The paper painter: its style, the surface it paints on and its paint. Each picture
 * shown is kept so that undo can show the one before.
 */
public final class PaperPainter {
    public int style;
    public PaperSurface surface;
    public Paint paint;
    public final ArrayList<Bitmap> history = new ArrayList<>();

    public void show(Bitmap picture) {
        history.add(picture);
        surface.setImage(picture);
    }

    public void undo() {
        if (history.size() < 2) return;
        history.remove(history.size() - 1);
        surface.setImage(history.get(history.size() - 1));
    }
}
