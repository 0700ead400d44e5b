// Stand-in for play-services location.ActivityTransitionResult (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class ActivityTransitionResult {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(25);
    public final java.util.ArrayList a;
    public final android.os.Bundle b;

    public ActivityTransitionResult(java.util.ArrayList a, android.os.Bundle b) {
        this.a = a;
        this.b = b;
    }
}
