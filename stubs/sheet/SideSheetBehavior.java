// Stand-in for the internals of Material's SideSheetBehavior under their R8 names, which the served
// class keeps private: i = its drag helper, h = its state, r = setStateInternal.
package sheet;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public R.d_2 i;
    public int h;

    public void r(int state) {
        h = state;
    }
}
