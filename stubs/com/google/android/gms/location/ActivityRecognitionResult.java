// Stand-in for play-services location.ActivityRecognitionResult (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class ActivityRecognitionResult {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(21);
    public java.util.ArrayList b;
    public long c;
    public long d;
    public int e;
    public android.os.Bundle f;
}
