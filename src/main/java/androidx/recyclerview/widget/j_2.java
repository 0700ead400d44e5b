package androidx.recyclerview.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.ArrayList;

import ui.PaperSurface;

/**
 * The paper painter: its style (b), the surface it paints on (c) and its paint (e). Each picture
 * shown is kept so that undo can show the one before.
 */
public final class j_2 {
    public int b;
    public PaperSurface c;
    public Paint e;
    public final ArrayList<Bitmap> history = new ArrayList<>();

    public void show(Bitmap picture) {
        history.add(picture);
        c.setImage(picture);
    }

    public void undo() {
        if (history.size() < 2) return;
        history.remove(history.size() - 1);
        c.setImage(history.get(history.size() - 1));
    }
}
