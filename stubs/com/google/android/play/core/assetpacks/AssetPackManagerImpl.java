// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The asset pack manager's implementation. */
public final class AssetPackManagerImpl extends AssetPackManager {
    /** installed packs and their versions */
    public final PackStorage storage;
    /** the state source of status queries */
    public final PackStorage stateSource;
    public final Object e;
    public final Object g;
    /** the delivery service, made on first use */
    public final Service deliveryService = new Service();
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    AssetPackManagerImpl(Context context) {
        this.storage = new PackStorage(context.getApplicationContext());
        this.stateSource = storage;
        this.e = storage;
        this.g = storage;
    }

    /** getPackLocation: known once the pack is fetched. */
    public AssetPackLocation getPackLocation(String pack) {
        return storage.installed(pack) ? new AssetPackLocation(storage.assets(pack).getPath()) : null;
    }

    /** registerListener */
    public synchronized void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    /** unregisterListener */
    public synchronized void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    synchronized void report(AssetPackState state) {
        for (AssetPackStateUpdateListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> listener.onStateUpdate(state));
        }
    }

    public final class Service {
        private AssetDeliveryService service;

        public synchronized Object get() {
            if (service == null) service = new AssetDeliveryService(AssetPackManagerImpl.this);
            return service;
        }
    }
}
