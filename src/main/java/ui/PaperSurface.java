package ui;

import android.content.Context;
import android.graphics.Bitmap;

/** The view the paper painter shows its picture on. */
public interface PaperSurface {
    Context getActivityContext();

    void setImage(Bitmap bitmap);
}
