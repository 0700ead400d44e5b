// Stand-in for play-services signin.internal.zaa (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zaa {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(29);
    public final int a;
    public final int b;
    public final android.content.Intent c;

    public zaa(int a, int b, android.content.Intent c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
