// Stand-in for play-services internal.location.zzl (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzl {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(5);
    public final int a;
    public final com.google.android.gms.internal.location.zzj b;
    public final android.os.IBinder c;
    public final android.os.IBinder d;

    public zzl(int a, com.google.android.gms.internal.location.zzj b, android.os.IBinder c, android.os.IBinder d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
