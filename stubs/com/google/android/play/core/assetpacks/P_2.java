// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import provider.LazyProvider;

/** The asset pack component: one per process. */
public final class P_2 {
    private static P_2 instance;

    /** the provider of the asset pack manager */
    public final Object managerProvider;
    private final Context app;

    private P_2(Context app) {
        this.app = app;
        this.managerProvider = new LazyProvider(() -> new r0_2(app));
    }

    public static synchronized P_2 getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new P_2(app);
        return instance;
    }
}
