// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package extras;

import android.os.Bundle;

public class PickerBinding {
    public final Object a;
    public final int kind;
    public final Bundle b;

    public PickerBinding(Object a, int kind, Bundle b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }
}
