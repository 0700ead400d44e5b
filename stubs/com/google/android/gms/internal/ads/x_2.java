// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class x_2 {
    public B b;

    public static class B {
        public C b;
    }

    public static class C {
        public aG r;
    }
}
