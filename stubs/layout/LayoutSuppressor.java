// Stand-in for androidx.transition's package-private ViewGroupUtils call: ViewGroup.suppressLayout.
package layout;

import android.view.ViewGroup;

public final class LayoutSuppressor {
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
