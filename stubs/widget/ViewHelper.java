// Stand-in for androidx.core's ViewCompat nested-scrolling calls under a recovered name.
package widget;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    public static void setDraggable(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    public static void beginDrag(View view, int axes) {
        ViewCompat.startNestedScroll(view, axes);
    }

    public static void endDrag(View view) {
        ViewCompat.stopNestedScroll(view);
    }

    /** Shows the component on the view's overlay when it is a drawable. */
    public static void attach(View view, Object component) {
        if (component instanceof android.graphics.drawable.Drawable) {
            view.getOverlay().add((android.graphics.drawable.Drawable) component);
        }
    }
}
