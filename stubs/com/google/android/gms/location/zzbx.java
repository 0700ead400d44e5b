// Stand-in for play-services location.zzbx (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbx {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(20);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public zzbx(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
