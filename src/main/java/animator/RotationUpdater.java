package animator;

import android.animation.ValueAnimator;
import android.view.View;

/** Turns the view to the animated angle on each frame. */
public final class RotationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public RotationUpdater(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setRotation((Float) animation.getAnimatedValue());
    }
}
