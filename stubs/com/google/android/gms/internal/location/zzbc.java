// Stand-in for play-services internal.location.zzbc (its SafeParcelable constructor and fields are hidden from
// other packages): the values LocationParcelCreator reads back; CREATOR is that creator.
package com.google.android.gms.internal.location;

import android.os.Parcelable;

import app.location.parcel.LocationParcelCreator;

public class zzbc {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(2);
    public final int a;
    public final com.google.android.gms.internal.location.zzba b;
    public final android.os.IBinder c;
    public final android.app.PendingIntent d;
    public final android.os.IBinder e;
    public final android.os.IBinder f;

    public zzbc(int a, com.google.android.gms.internal.location.zzba b, android.os.IBinder c, android.app.PendingIntent d, android.os.IBinder e, android.os.IBinder f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
