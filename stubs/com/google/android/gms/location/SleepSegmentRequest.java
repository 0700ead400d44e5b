// Stand-in for play-services location.SleepSegmentRequest (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class SleepSegmentRequest {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(19);
    public final java.util.ArrayList a;
    public final int b;

    public SleepSegmentRequest(java.util.ArrayList a, int b) {
        this.a = a;
        this.b = b;
    }
}
