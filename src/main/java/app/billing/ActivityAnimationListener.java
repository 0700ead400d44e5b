/*
 * Runs the start and end effects of view animations on the main screen, and the integer kind fixed
 * at construction chooses the effect. Kinds 0 to 4 cast the target to MainActivity and change
 * views in its binding: they hide a side-menu submenu, show the overlay content, or finish
 * expanding or collapsing the editor toolbar. Any other kind treats the target itself as a View,
 * which becomes visible when the animation starts and gone when it ends. MainActivityAnimationTask
 * creates instances of kinds 0, 1, 3 and 4.
 */
package app.billing;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class ActivityAnimationListener implements Animation.AnimationListener {

    /**
     * Chooses the branch in both callbacks. Kinds 0 to 4 require target to be a MainActivity, and
     * any other value requires a View, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold either kind of target.
     */
    public final KeyEvent.Callback target;

    public ActivityAnimationListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void unusedAnimationStep1(Animation animation) {
    }

    private final void unusedAnimationStep2(Animation animation) {
    }

    private final void unusedAnimationStep3(Animation animation) {
    }

    private final void unusedAnimationStep4(Animation animation) {
    }

    private final void unusedAnimationStep5(Animation animation) {
    }

    private final void unusedAnimationStep6(Animation animation) {
    }

    private final void unusedAnimationStep7(Animation animation) {
    }

    private final void unusedAnimationStep8(Animation animation) {
    }

    private final void unusedAnimationStep9(Animation animation) {
    }

    private final void unusedAnimationStep10(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kinds 0 and 1 hide the submenu that the slide just moved away from, and kind 2 has
        // nothing to do at the end.
        switch (this.kind) {
            case 0:
                ((MainActivity) target).binding.sideMenu.secondSubmenu.setVisibility(View.GONE);
                return;
            case 1:
                ((MainActivity) target).binding.sideMenu.firstSubmenu.setVisibility(View.GONE);
                return;
            case 2:
                return;
            // Kind 3 finishes the expand. The icon switches to the "less" drawable, and the body
            // height goes back to WRAP_CONTENT in place of the fixed pixel height the height
            // animator set on each frame.
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.binding.editorLayout.expandIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(mainActivity.getResources(), R.drawable.ic_expand_less_black_24dp, mainActivity.getTheme()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainActivity.binding.editorLayout.editorBody.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mainActivity.binding.editorLayout.editorBody.setLayoutParams(layoutParams);
                return;
            // Kind 4 finishes the collapse. The toolbar is hidden only after its slide-out ends,
            // so it stays visible while it moves, and the icon switches to the "more" drawable.
            case 4:
                MainActivity mainActivity2 = (MainActivity) target;
                mainActivity2.binding.editorLayout.editorToolbar.setVisibility(View.GONE);
                mainActivity2.binding.editorLayout.expandIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(mainActivity2.getResources(), R.drawable.ic_expand_more_black_24dp, mainActivity2.getTheme()));
                return;
            default:
                ((View) target).setVisibility(View.GONE);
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
        // Only kinds 2, 3 and the default act at start. Kind 3 shows the toolbar before it slides
        // in, so the motion is visible.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ((MainActivity) target).binding.overlayLayout.overlayContent.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((MainActivity) target).binding.editorLayout.editorToolbar.setVisibility(View.VISIBLE);
                return;
            case 4:
                return;
            default:
                ((View) target).setVisibility(View.VISIBLE);
                return;
        }
    }
}
