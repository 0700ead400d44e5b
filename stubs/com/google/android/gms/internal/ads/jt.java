// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class jt {
    private Object value;

    public void zzi() {
    }

    public void s(Object value) {
        this.value = value;
    }

    public Object zzm() {
        return value;
    }
}
