// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import provider.LazyProvider;

/** The asset pack component: one per process. */
public final class AssetPackComponent {
    private static AssetPackComponent instance;

    /** the provider of the asset pack manager */
    public final Object managerProvider;
    private final Context app;

    private AssetPackComponent(Context app) {
        this.app = app;
        this.managerProvider = new LazyProvider(() -> new AssetPackManagerImpl(app));
    }

    public static synchronized AssetPackComponent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new AssetPackComponent(app);
        return instance;
    }
}
