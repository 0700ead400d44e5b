// Stand-in for play-services location.GeofencingRequest (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class GeofencingRequest {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(7);
    public final java.util.ArrayList a;
    public final int b;
    public final String c;
    public final String d;

    public GeofencingRequest(java.util.ArrayList a, int b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
