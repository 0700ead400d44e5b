// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class Tm {
    public final int a;
    public final Object b;

    public Tm(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
