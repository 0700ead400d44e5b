// Stand-in for play-services location.zzs (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzs {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(27);
    public final boolean a;
    public final long b;
    public final float c;
    public final long d;
    public final int e;

    public zzs(boolean a, long b, float c, long d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
