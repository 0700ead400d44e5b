// Stand-in for a library view helper under a recovered name: shows a component on a view's overlay.
package widget;

import android.view.View;

public final class ViewHelper {
    /** Shows the component on the view's overlay when it is a drawable. */
    public static void attach(View view, Object component) {
        if (component instanceof android.graphics.drawable.Drawable) {
            view.getOverlay().add((android.graphics.drawable.Drawable) component);
        }
    }
}
