// Stand-in for play-services location.places.PlaceReport (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location.places;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class PlaceReport {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(28);
    public final int a;
    public final String b;
    public final String c;
    public final String d;

    public PlaceReport(int a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
