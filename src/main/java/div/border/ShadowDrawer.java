/*
 * Holds the state for drawing a border shadow. The width starts at a dimension resource from the
 * drawer's view, the color at black, the opacity at 0.14 and the scale at 0.5, while the NinePatch
 * stays null and the Y offset 0 until assigned. The non-final fields are public and mutable.
 */
package div.border;

import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ShadowDrawer {

    public final DivBorderDrawer drawer;
    public final float defaultShadowWidth;
    public final Paint paint;
    public final Rect bounds;
    public float shadowWidth;
    public int shadowColor;
    public float shadowOpacity;
    public float shadowScale;
    public NinePatch shadow;
    public float shadowOffsetY;

    public ShadowDrawer(DivBorderDrawer drawer) {
        this.drawer = drawer;
        // Resolved once from the view's resources at construction; shadowWidth starts equal to it
        // and can change later, while this value stays fixed.
        this.defaultShadowWidth = drawer.view.getContext().getResources().getDimension(2131099835);
        this.shadowWidth = defaultShadowWidth;
        this.shadowColor = Color.BLACK;
        this.shadowOpacity = 0.14f;
        this.paint = new Paint();
        this.bounds = new Rect();
        this.shadowScale = 0.5f;
    }
}
