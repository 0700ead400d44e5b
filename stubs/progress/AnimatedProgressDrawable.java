// Stand-in for Material's DrawableWithAnimatedVisibilityChange (renamed): a drawable whose visibility
// changes, here without the animation.
package progress;

import android.graphics.drawable.Drawable;

public abstract class AnimatedProgressDrawable extends Drawable {
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart);
    }
}
