/*
 * Applies each frame of an integer ValueAnimator as the pixel height in the editor body's
 * RelativeLayout params. This drives the editor expand and collapse that MainActivityAnimationTask
 * starts.
 */
package app.billing;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;
    public final int kind;

    public HeightAnimatorUpdateListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            // Kind 0 is used for the collapse. It ignores frames once the binding is null or the
            // activity is finishing, so late frames do nothing; the other kind has no such check.
            case 0:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainActivity.binding.editorLayout.editorBody.getLayoutParams();
                layoutParams.height = intValue;
                // setLayoutParams must follow the height change so the view requests a new layout.
                // Changing the params object alone does not resize the view.
                mainActivity.binding.editorLayout.editorBody.setLayoutParams(layoutParams);
                return;
            default:
                mainActivity.getClass();
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mainActivity.binding.editorLayout.editorBody.getLayoutParams();
                layoutParams2.height = intValue2;
                mainActivity.binding.editorLayout.editorBody.setLayoutParams(layoutParams2);
                return;
        }
    }
}
