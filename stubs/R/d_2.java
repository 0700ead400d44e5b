// Stand-in for androidx customview's ViewDragHelper under its R8 name (g = continueSettling(true));
// the work is handed on to the served ViewDragHelper.
package R;

import androidx.customview.widget.ViewDragHelper;

public class d_2 {
    public final ViewDragHelper helper;

    public d_2(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean g() {
        return helper.continueSettling(true);
    }
}
