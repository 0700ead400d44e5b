// Stand-in for play-services location.LocationAvailability (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class LocationAvailability {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(8);
    public int e;
    public int b;
    public int c;
    public long d;
    public com.google.android.gms.location.zzbo[] f;
}
