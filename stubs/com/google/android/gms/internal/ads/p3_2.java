// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class p3_2 {
    public void zzw() {
    }

    public void zzo(Object response) {
    }

    public void zzn(u3 error) {
    }

    public void zzm(String marker) {
    }

    public void zzp(String tag) {
    }
}
