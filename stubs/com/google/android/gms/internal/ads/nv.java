// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class nv extends Binder implements IInterface {
    public final ov a;
    public final rv b;

    public nv(ov a, rv b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
