// Stand-in for play-services internal.location.zzaa (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzaa {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(0);
    public final com.google.android.gms.common.api.Status a;

    public zzaa(com.google.android.gms.common.api.Status a) {
        this.a = a;
    }
}
