/*
 * Performs one show or hide step on a ProgressIndicator when run, with the step picked by the mode
 * given at construction.
 */
package progress;

import android.os.SystemClock;
import android.view.View;

/**
 * Shows ({@code mode} 0) or hides (any other mode) a {@link ProgressIndicator}.
 */
public final class ProgressTask implements Runnable {
    public final int mode;
    public final ProgressIndicator view;

    public ProgressTask(ProgressIndicator indicator, int mode) {
        this.mode = mode;
        this.view = indicator;
    }

    @Override
    public final void run() {
        ProgressIndicator indicator;
        switch (this.mode) {
            case 0 -> {
                if (this.view.minHideDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                this.view.setVisibility(View.VISIBLE);
                return;
            }
            default -> {
                // The current drawable must be an AnimatedProgressDrawable, or this cast throws.
                // After its visibility change, the view goes INVISIBLE only if neither drawable
                // reports visible, where a null drawable counts as not visible. Otherwise its
                // visibility is left as it was.
                indicator = this.view;
                ((AnimatedProgressDrawable)indicator.getCurrentDrawable()).changeVisibility(false, false, true);
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
