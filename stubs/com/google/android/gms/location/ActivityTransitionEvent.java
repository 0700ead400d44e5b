// Stand-in for play-services location.ActivityTransitionEvent (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class ActivityTransitionEvent {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(23);
    public final int a;
    public final int b;
    public final long c;

    public ActivityTransitionEvent(int a, int b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
