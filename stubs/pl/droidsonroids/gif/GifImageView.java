// Stand-in for android-gif-drawable's GifImageView (its native GIF decoder can't load under
// Robolectric): an ImageView that shows the resource as a still drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
