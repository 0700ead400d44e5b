// Stand-in for play-services location.LocationRequest (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class LocationRequest {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(9);
    public int b;
    public long c;
    public long d;
    public boolean e;
    public long f;
    public int g;
    public float h;
    public long i;
    public boolean j;

    public LocationRequest(int unused) {
    }
}
