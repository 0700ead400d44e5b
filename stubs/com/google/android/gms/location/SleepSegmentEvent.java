// Stand-in for play-services location.SleepSegmentEvent (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class SleepSegmentEvent {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(18);
    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;

    public SleepSegmentEvent(int a, int b, int c, long d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
