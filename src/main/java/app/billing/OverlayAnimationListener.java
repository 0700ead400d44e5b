/*
 * Swaps two view groups around one animation: showView becomes visible when the animation starts,
 * and hideView leaves the layout when it ends.
 */
package app.billing;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class OverlayAnimationListener implements Animation.AnimationListener {

    public final MainActivity activity;
    public final ViewGroup hideView;
    public final ViewGroup showView;

    public OverlayAnimationListener(MainActivity mainActivity, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.activity = mainActivity;
        this.showView = viewGroup;
        this.hideView = viewGroup2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.hideView.setVisibility(View.GONE);
        // Touch input to the window returns only after the swap is done. clearFlags on a flag that
        // was never set has no effect, so this is harmless if the caller did not block touches.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.showView.setVisibility(View.VISIBLE);
    }
}
