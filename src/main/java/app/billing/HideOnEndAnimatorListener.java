/*
 * Hides the main activity's dim view once an Animator finishes. The cancel, repeat and start
 * callbacks do nothing.
 */
package app.billing;

import android.animation.Animator;
import android.view.View;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class HideOnEndAnimatorListener implements Animator.AnimatorListener {

    public final MainActivity activity;

    public HideOnEndAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The dim view stays visible for the whole animation. A cancelled Animator also calls
        // onAnimationEnd under the Animator contract, so the view is hidden then too.
        activity.binding.dimView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
