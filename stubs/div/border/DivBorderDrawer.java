// Stand-in for a DivKit internal (DivKit is not served here): DivBorderDrawer, the view it draws for.
package div.border;

import android.util.DisplayMetrics;
import android.view.View;

public class DivBorderDrawer {
    public final View view;

    public DivBorderDrawer(View view) {
        this.view = view;
    }

    public DisplayMetrics getDensity() {
        return view.getResources().getDisplayMetrics();
    }
}
