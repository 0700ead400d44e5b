// Stand-in for play-services location.zzbq (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbq {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(16);
    public final java.util.List a;
    public final android.app.PendingIntent b;
    public final String c;

    public zzbq(java.util.List a, android.app.PendingIntent b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
