// Stand-in for play-services location.ActivityTransition (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class ActivityTransition {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(22);
    public final int a;
    public final int b;

    public ActivityTransition(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
