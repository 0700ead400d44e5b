// Stand-in for play-services location.LocationResult (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class LocationResult {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(10);
    public static final java.util.List c = java.util.Collections.emptyList();
    public final java.util.List a;

    public LocationResult(java.util.List a) {
        this.a = a;
    }
}
