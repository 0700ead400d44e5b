// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class Ri {
    public Object b;
    public Object c;
    public Object e;
    public Object f;
    public Object g;

    public static Object o(TF player, ww queue, NH playing, ve period) {
        return playing;
    }

    public void q(Object timeline) {
    }
}
