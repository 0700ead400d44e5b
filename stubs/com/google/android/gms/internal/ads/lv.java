// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class lv {
    public final int a;
    public final Bundle b;

    public lv(int a, Bundle b) {
        this.a = a;
        this.b = b;
    }
}
