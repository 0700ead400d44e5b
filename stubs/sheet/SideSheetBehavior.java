// Stand-in for the internals of Material's SideSheetBehavior, which the served class keeps private:
// its drag helper, its state and setStateInternal.
package sheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public ViewDragHelper dragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
