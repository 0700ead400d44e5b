// Stand-in for play-services location.LocationSettingsResult (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class LocationSettingsResult {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(13);
    public final com.google.android.gms.common.api.Status a;
    public final com.google.android.gms.location.LocationSettingsStates b;

    public LocationSettingsResult(com.google.android.gms.common.api.Status a, com.google.android.gms.location.LocationSettingsStates b) {
        this.a = a;
        this.b = b;
    }
}
