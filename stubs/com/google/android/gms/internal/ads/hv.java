// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class hv extends pv {
    public IBinder a;
    public Object b;
    public int c;
    public float d;
    public int e;
    public Object f;
}
