package app.anim;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** The views of the got-diamonds screen that its animation moves. */
public final class GotDiamondsBinding {
    public final int kind;
    public View close;
    public AppCompatImageView image1;
    public AppCompatImageView image2;
    public AppCompatImageView image3;
    public AppCompatImageView image4;
    public AppCompatImageView image5;
    public AppCompatImageView image6;
    public AppCompatImageView image7;
    public AppCompatImageView image8;
    public AppCompatImageView image9;
    public AppCompatImageView image10;
    public AppCompatImageView image11;

    public GotDiamondsBinding(int kind) {
        this.kind = kind;
    }

    public AppCompatImageView[] images() {
        return new AppCompatImageView[]{image1, image2, image3, image4, image5, image6, image7, image8, image9,
                image10, image11};
    }
}
