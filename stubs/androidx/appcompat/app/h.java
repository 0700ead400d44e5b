// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package androidx.appcompat.app;

import android.view.View;

public class h {
    public View e;

    /** Shows the up and down scroll indicators while the content can scroll that way. */
    public static void b(View content, View up, View down) {
        if (up != null) up.setVisibility(content != null && content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        if (down != null) down.setVisibility(content != null && content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
