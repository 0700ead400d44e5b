// Stand-in for play-services internal.location.zzba (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzba {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(1);
    public static final java.util.List m = java.util.Collections.emptyList();
    public final com.google.android.gms.location.LocationRequest a;
    public final java.util.List b;
    public final String c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final long k;

    public zzba(com.google.android.gms.location.LocationRequest a, java.util.List b, String c, boolean d, boolean e, boolean f, String g, boolean h, boolean i, String j, long k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
