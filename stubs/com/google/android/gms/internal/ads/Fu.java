// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import concurrent.ListenableResult;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Fu {
    /** The value as a result that fails with a timeout once the time has passed unresolved. */
    public static ListenableResult c0(Object value, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return ListenableResult.of(value);
    }
}
