// Stand-in for play-services location.ActivityTransitionRequest (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class ActivityTransitionRequest {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(24);
    public final java.util.ArrayList a;
    public final String b;
    public final java.util.ArrayList c;
    public final String d;

    public ActivityTransitionRequest(java.util.ArrayList a, String b, java.util.ArrayList c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
