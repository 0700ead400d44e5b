/*
 * Chains overlay and editor animations. The kind picks which views change when this animation
 * starts or ends, and the stored animation is started on another view as the next step. Kinds 0
 * and 1 cast the stored animation to AlphaAnimation and any other kind casts it to ScaleAnimation,
 * so the constructor argument must match or the cast throws.
 */
package app.billing;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class PanelAnimationListener implements Animation.AnimationListener {

    public final MainActivity activity;
    /**
     * The follow-up animation, separate from the one that reports these callbacks. It only ever
     * starts from inside a callback.
     */
    public final Animation animation;
    public final int kind;

    public PanelAnimationListener(MainActivity mainActivity, Animation animation, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.animation = animation;
    }

    private final void unusedAnimationStep1(Animation animation) {
    }

    private final void unusedAnimationStep2(Animation animation) {
    }

    private final void unusedAnimationStep3(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // Kind 0 shows the overlay panel at start and fades in the overlay content only
                // after this animation ends, so the two run one after the other.
                this.activity.binding.overlayLayout.overlayContent.startAnimation((AlphaAnimation) this.animation);
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                // Kind 1 swaps the overlay's hide and show controls at the end. INVISIBLE keeps
                // the hidden control's space in the layout, unlike GONE.
                mainActivity.binding.overlayLayout.overlayHide.setVisibility(View.INVISIBLE);
                mainActivity.binding.overlayLayout.overlayShow.setVisibility(View.VISIBLE);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // The default kind swaps the editor's hidden and shown blocks in the same way.
                mainActivity2.binding.editorLayout.hiddenBlock.setVisibility(View.INVISIBLE);
                mainActivity2.binding.editorLayout.shownBlock.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                this.activity.binding.overlayLayout.overlayPanel.setVisibility(View.VISIBLE);
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                // Kind 1 starts the stored fade on the panel at the same moment this animation
                // starts, so both run together, and it reveals the hint.
                mainActivity.binding.overlayLayout.overlayPanel.startAnimation((AlphaAnimation) this.animation);
                mainActivity.binding.overlayLayout.overlayHint.setVisibility(View.VISIBLE);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // The default kind scales the target alongside this animation and shows the hidden
                // block until the end swap.
                mainActivity2.binding.editorLayout.scaleTarget.startAnimation((ScaleAnimation) this.animation);
                mainActivity2.binding.editorLayout.hiddenBlock.setVisibility(View.VISIBLE);
                return;
        }
    }
}
