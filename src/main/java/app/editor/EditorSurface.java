package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.List;

/** The view the pixel editor draws on: the face grid, its background and the palette. */
public interface EditorSurface {
    void setImageClickListener(View.OnClickListener listener);

    void setImageTouchListener(View.OnTouchListener listener);

    void setImageViewColor(int color);

    Context getActivityContext();

    int getImageViewHeight();

    int getImageViewWidth();

    void setBackground(BitmapDrawable drawable);

    void setColors(List<Integer> colors);

    void setForeground(Bitmap bitmap);
}
