// Stand-in for play-services location.LocationSettingsRequest (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class LocationSettingsRequest {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(12);
    public final java.util.ArrayList a;
    public final boolean b;
    public final boolean c;
    public final com.google.android.gms.location.zzbj d;

    public LocationSettingsRequest(java.util.ArrayList a, boolean b, boolean c, com.google.android.gms.location.zzbj d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
