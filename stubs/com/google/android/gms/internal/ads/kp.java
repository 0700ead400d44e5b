// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class kp {
    public Loader b;
    public ScheduledExecutorService e;
    public Executor c;

    public interface Loader {
        Object a(ps request, ks config);
    }
}
