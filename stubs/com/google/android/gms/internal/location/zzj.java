// Stand-in for play-services internal.location.zzj (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzj {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(4);
    public static final com.google.android.gms.location.zzs f = new com.google.android.gms.location.zzs(true, 50L, 0.0f, Long.MAX_VALUE, Integer.MAX_VALUE);
    public static final java.util.List e = java.util.Collections.emptyList();
    public final com.google.android.gms.location.zzs a;
    public final java.util.List b;
    public final String c;

    public zzj(com.google.android.gms.location.zzs a, java.util.List b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
