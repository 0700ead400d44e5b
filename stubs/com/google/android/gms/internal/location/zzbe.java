// Stand-in for play-services internal.location.zzbe (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbe {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(3);
    public final String a;
    public final int b;
    public final short c;
    public final double d;
    public final double e;
    public final float f;
    public final long g;
    public final int h;
    public final int i;

    public zzbe(String a, int b, short c, double d, double e, float f, long g, int h, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
