// Stand-in for play-services location.zzbj (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbj {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(11);
    public final String a;
    public final String b;
    public final String c;

    public zzbj(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
