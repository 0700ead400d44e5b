/*
 * Declares what a view offers for borders: binding a Border with a Resolver, access to its drawer,
 * and clipping, drawing and presence flags.
 */
package div.border;

import android.view.View;

import model.Border;
import resolve.Resolver;

public interface DivBorderSupport {
    void bindBorder(Resolver context, View view, Border div);

    DivBorderDrawer getDivBorderDrawer();

    boolean getNeedClipping();

    void setDrawing(boolean drawing);

    boolean hasBorder();

    void setNeedClipping(boolean needClipping);
}
