package app.billing;

import android.view.animation.Animation;

/**
 * Listens to the settings submenus sliding in (kind 0 the header bars, kind 1 the side panels):
 * the panels were shown before the slide starts, so neither end changes anything.
 */
public final class PanelSlideListener implements Animation.AnimationListener {

    public final int kind;

    public PanelSlideListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
