// Stand-in for play-services internal.measurement.zzcl (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.measurement;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzcl {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(6);
    public final long a;
    public final long b;
    public final boolean c;
    public final String d;
    public final String e;
    public final String f;
    public final android.os.Bundle g;
    public final String h;

    public zzcl(long a, long b, boolean c, String d, String e, String f, android.os.Bundle g, String h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
