// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class cv extends o5_2 implements ev {
    public cv(IBinder remote) {
        super(remote, "com.google.android.play.core.lmd.protocol.IOverlayDisplayService");
    }
}
