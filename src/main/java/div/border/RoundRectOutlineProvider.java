/*
 * Gives a view an outline that is a rounded rectangle covering its full bounds, with the stored
 * corner radius capped by the view's size.
 */
package div.border;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {

    public final DivBorderDrawer drawer;
    public final float cornerRadius;

    public RoundRectOutlineProvider(DivBorderDrawer drawer, float cornerRadius) {
        this.drawer = drawer;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Without a view or an outline, the method returns and leaves the outline untouched.
        if (view == null || outline == null) {
            return;
        }

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        float width = view.getWidth();
        float height = view.getHeight();

        float radius = 0;
        drawer.getClass();
        // A zero-sized view keeps radius 0; for a 100 by 40 view with cornerRadius 30, half is 20,
        // so the outline uses 20.
        if (height > 0 && width > 0) {
            // the radius is clamped to half of the smaller side
            float half = Math.min(height, width) / 2;
            radius = Math.min(cornerRadius, half);
        }

        int left = 0, top = 0;
        outline.setRoundRect(
                left,
                top,
                viewWidth,
                viewHeight,
                radius);
    }
}
