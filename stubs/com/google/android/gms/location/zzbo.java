// Stand-in for play-services location.zzbo (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbo {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(15);
    public final int a;
    public final int b;
    public final long c;
    public final long d;

    public zzbo(int a, int b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
