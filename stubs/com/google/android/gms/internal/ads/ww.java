// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class ww {
    public final Nw items;

    ww(Nw items) {
        this.items = items;
    }

    public static ww m(Nw items) {
        return new ww(items);
    }
}
