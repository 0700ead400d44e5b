/*
 * Carries out drawable callbacks whose behavior depends on an integer mode fixed at construction;
 * the mode also decides which class the view is cast to. For modes 0 and 1 the view is a
 * ProgressIndicator: applyState either makes it determinate and applies its pending progress, or
 * restores its saved visibility. Otherwise the view is a b_2, whose p supplies tint.
 */
package progress;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.b_2;

import graphics.TintHelper;

public final class ProgressDrawableCallback {
    public TintHelper tintHelper;
    public final int mode;
    public final View view;

    /**
     * mode must match the view's class, or the casts below throw ClassCastException.
     */
    public ProgressDrawableCallback(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public void applyTint(Drawable drawable) {
        // Only mode 2 acts. It uses the color p gives for state t, falling back to p's default
        // color, and leaves the drawable untouched when p is null.
        switch (this.mode) {
            case 2 -> {
                    b_2 cb = (b_2)this.view;
                    if (cb.p != null) {
                        drawable.setTint(cb.p.getColorForState(cb.t, cb.p.getDefaultColor()));
                    }
            }
            default -> { }
        }
    }

    public final void onDrawableChanged(Drawable drawable) {
    }

    public final void applyState(Drawable drawable) {
        switch (this.mode) {
            case 0 -> {
                    ProgressIndicator indicator = (ProgressIndicator)this.view;
                    indicator.setIndeterminate(false);
                    indicator.applyProgress(indicator.pendingProgress);
            }
            case 1 -> {
                    ProgressIndicator indicator = (ProgressIndicator)this.view;
                    // While hideSuppressed is set, the indicator keeps its current visibility.
                    if (!indicator.hideSuppressed) {
                        indicator.setVisibility(indicator.visibilityAfterHide);
                    }
            }
            default -> {
                    b_2 cb = (b_2)this.view;
                    if (cb.p != null) {
                        drawable.setTintList(cb.p);
                    }
            }
        }
    }
}
