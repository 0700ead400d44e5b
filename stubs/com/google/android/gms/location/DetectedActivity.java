// Stand-in for play-services location.DetectedActivity (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class DetectedActivity {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(26);
    public int b;
    public int c;
}
