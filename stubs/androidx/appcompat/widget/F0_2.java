// Stand-in for appcompat's ListPopupWindow (R8-renamed): the popup (A), its handler (w) and the
// resize runnable (s) that EditorTouchListener's popup-touch kind posts and removes.
package androidx.appcompat.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class F0_2 {
    public PopupWindow A;
    public final Handler w = new Handler(Looper.getMainLooper());
    public Runnable s;
}
