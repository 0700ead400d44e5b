/*
 * Bundles the reusable objects for drawing a border stroke: an anti-aliased stroke Paint, a Path,
 * a RectF and a stroke width fixed at construction from the drawer's density.
 */
package div.border;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class BorderPaints {

    public final Path path;
    public final Paint paint;
    public final float strokeWidth;
    public final RectF rect;

    public final DivBorderDrawer drawer;

    public BorderPaints(DivBorderDrawer drawer) {
        this.drawer = drawer;
        this.paint = new Paint();
        this.path = new Path();
        // Computed once here into a final field, so later changes on the drawer do not reach it.
        this.strokeWidth = com.google.android.play.core.appupdate.b_2.Y(0.5, drawer.getDensity());
        this.rect = new RectF();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }
}
