/*
 * Runnable that performs one deferred step of the main screen UI, chosen by kind: opening more
 * apps, expanding or collapsing the editor toolbar, sliding side-menu bars or panels, or resetting
 * the color picker. Every branch first returns when the binding is null or the activity is
 * finishing, so a task posted before teardown does nothing. Slide branches build a linear
 * AnimationSet and start that one instance on several views so they move in step. Each set gets an
 * ActivityAnimationListener or PanelSlideListener, whose kind picks the start and end effects. The
 * editor branches also run a ValueAnimator over the same 200 ms that resizes the body through
 * HeightAnimatorUpdateListener.
 */
package app.billing;

import android.animation.ValueAnimator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class MainActivityAnimationTask implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public MainActivityAnimationTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            // Kind 0 and the default branch do the same thing.
            case 0:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                mainActivity.presenter.openMoreApps();
                return;
            // Kind 1 expands the editor. The toolbar and footer slide down from half the toolbar
            // height above their place while the body grows by the full toolbar height. For a 96
            // px toolbar and a 600 px body, the slide starts at -48 and the body goes from 600 to
            // 696.
            case 1:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int[] iArr = new int[2];
                // Heights are read when the task runs, so it needs a finished layout. Before
                // layout, getHeight() returns 0 and nothing visibly moves.
                int height = mainActivity.binding.editorLayout.editorToolbar.getHeight();
                int height2 = mainActivity.binding.editorLayout.editorBody.getHeight();
                // The float division keeps half a pixel, so a 97 px toolbar gives -48.5.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -height / 2.0f, 0.0f);
                // Passing true makes the set's linear interpolator apply to its child animation.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new LinearInterpolator());
                animationSet.addAnimation(translateAnimation);
                animationSet.setDuration(200L);
                // Listener kind 3 shows the toolbar at start and sets the body back to
                // WRAP_CONTENT at the end.
                animationSet.setAnimationListener(new ActivityAnimationListener(mainActivity, 3));
                mainActivity.binding.editorLayout.editorToolbar.startAnimation(animationSet);
                mainActivity.binding.editorLayout.editorFooter.startAnimation(animationSet);
                iArr[0] = height2;
                iArr[1] = height2 + height;
                ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                ofInt.setDuration(200L);
                ofInt.setInterpolator(new LinearInterpolator());
                ofInt.addUpdateListener(new HeightAnimatorUpdateListener(mainActivity, 1));
                ofInt.start();
                return;
            // Kind 2 mirrors kind 1. The bars slide up by half the toolbar height and the body
            // shrinks by the whole toolbar height, for example from 696 to 600 for a 96 px
            // toolbar. Listener kind 4 then hides the toolbar and swaps the icon.
            case 2:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int[] iArr2 = new int[2];
                int height3 = mainActivity.binding.editorLayout.editorToolbar.getHeight();
                int height4 = mainActivity.binding.editorLayout.editorBody.getHeight();
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -height3 / 2.0f);
                AnimationSet animationSet2 = new AnimationSet(true);
                animationSet2.setInterpolator(new LinearInterpolator());
                animationSet2.addAnimation(translateAnimation2);
                animationSet2.setDuration(200L);
                animationSet2.setAnimationListener(new ActivityAnimationListener(mainActivity, 4));
                mainActivity.binding.editorLayout.editorToolbar.startAnimation(animationSet2);
                mainActivity.binding.editorLayout.editorFooter.startAnimation(animationSet2);
                iArr2[0] = height4;
                iArr2[1] = height4 - height3;
                ValueAnimator ofInt2 = ValueAnimator.ofInt(iArr2);
                ofInt2.setDuration(200L);
                ofInt2.setInterpolator(new LinearInterpolator());
                ofInt2.addUpdateListener(new HeightAnimatorUpdateListener(mainActivity, 0));
                ofInt2.start();
                return;
            // Kind 3 slides the left and right panels down into place from one first-submenu
            // height above, over 300 ms, with PanelSlideListener(1) attached.
            case 3:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int height5 = mainActivity.binding.sideMenu.firstSubmenu.getHeight();
                TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0f, 0.0f, -height5, 0.0f);
                AnimationSet animationSet3 = new AnimationSet(true);
                animationSet3.setInterpolator(new LinearInterpolator());
                animationSet3.addAnimation(translateAnimation3);
                animationSet3.setDuration(300L);
                animationSet3.setAnimationListener(new PanelSlideListener(1));
                mainActivity.binding.sideMenu.leftPanel.startAnimation(animationSet3);
                mainActivity.binding.sideMenu.rightPanel.startAnimation(animationSet3);
                return;
            // Kind 4 slides the top bar and both tab bars up by the second submenu's height.
            // ActivityAnimationListener kind 0 hides that submenu when the slide ends.
            case 4:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int height6 = mainActivity.binding.sideMenu.secondSubmenu.getHeight();
                TranslateAnimation translateAnimation4 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -height6);
                AnimationSet animationSet4 = new AnimationSet(true);
                animationSet4.setInterpolator(new LinearInterpolator());
                animationSet4.addAnimation(translateAnimation4);
                animationSet4.setDuration(300L);
                animationSet4.setAnimationListener(new ActivityAnimationListener(mainActivity, 0));
                mainActivity.binding.sideMenu.topBar.startAnimation(animationSet4);
                mainActivity.binding.sideMenu.tabBar.startAnimation(animationSet4);
                mainActivity.binding.sideMenu.tabBarExtra.startAnimation(animationSet4);
                return;
            // Kind 5 slides both panels up by the first submenu's height, and listener kind 1
            // hides that submenu at the end.
            case 5:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int height7 = mainActivity.binding.sideMenu.firstSubmenu.getHeight();
                TranslateAnimation translateAnimation5 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -height7);
                AnimationSet animationSet5 = new AnimationSet(true);
                animationSet5.setInterpolator(new LinearInterpolator());
                animationSet5.addAnimation(translateAnimation5);
                animationSet5.setDuration(300L);
                animationSet5.setAnimationListener(new ActivityAnimationListener(mainActivity, 1));
                mainActivity.binding.sideMenu.leftPanel.startAnimation(animationSet5);
                mainActivity.binding.sideMenu.rightPanel.startAnimation(animationSet5);
                return;
            // Kind 6 only resets the picker's initial color to -1.
            case 6:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                mainActivity.binding.colorPicker.colorPickerView.setInitialColor(-1);
                return;
            // Kind 7 slides the three bars down into place from one second-submenu height above,
            // with PanelSlideListener(0) attached.
            case 7:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                int height8 = mainActivity.binding.sideMenu.secondSubmenu.getHeight();
                TranslateAnimation translateAnimation6 = new TranslateAnimation(0.0f, 0.0f, -height8, 0.0f);
                AnimationSet animationSet6 = new AnimationSet(true);
                animationSet6.setInterpolator(new LinearInterpolator());
                animationSet6.addAnimation(translateAnimation6);
                animationSet6.setDuration(300L);
                animationSet6.setAnimationListener(new PanelSlideListener(0));
                mainActivity.binding.sideMenu.topBar.startAnimation(animationSet6);
                mainActivity.binding.sideMenu.tabBar.startAnimation(animationSet6);
                mainActivity.binding.sideMenu.tabBarExtra.startAnimation(animationSet6);
                return;
            default:
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                mainActivity.presenter.openMoreApps();
                return;
        }
    }
}
