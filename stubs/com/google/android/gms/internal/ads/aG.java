// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class aG {
    public TF h;
    public Ri e;
    private VF current;

    public VF i() {
        if (current == null) current = new VF();
        return current;
    }

    /** Sends one analytics event to the listeners. */
    public void f(VF time, int eventId, Object event) {
    }

    public void k(Integer windowIndex, NH period, KH load) {
    }
}
