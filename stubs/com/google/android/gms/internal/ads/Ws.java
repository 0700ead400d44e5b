// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public final class Ws {
    public static jt h(Object context, int type) {
        return new jt();
    }

    /** The ads error log (MultiListener's JavaScript session service). */
    public static void q(String message, Throwable e) {
        android.util.Log.e("Ads", message, e);
    }
}
