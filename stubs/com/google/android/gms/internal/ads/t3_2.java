// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class t3_2 {
    public Object a;
    public u3 c;
    public boolean d;
}
