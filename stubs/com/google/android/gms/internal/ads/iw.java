// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class iw {
    public final VF a;
    public final u0_2 b;
    public final cF c;

    public iw(VF a, u0_2 b, cF c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
