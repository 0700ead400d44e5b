// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The asset delivery service: a fetch goes pending, downloading, transferring and completed, one
 * step every 200 ms, with the pack's files written before it completes; cancel stops a fetch.
 */
public final class AssetDeliveryService {
    static final long STEP_MS = 200L;
    static final long PACK_BYTES = 4096L;
    private final AssetPackManagerImpl manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> running = new HashSet<>();

    AssetDeliveryService(AssetPackManagerImpl manager) {
        this.manager = manager;
    }

    /** fetch */
    public void fetch(List<String> packs, Map<String, Long> versions) {
        for (String pack : packs) {
            if (!running.add(pack)) continue;
            if (manager.storage.installed(pack)) {
                step(pack, AssetPackState.COMPLETED, 0);
                continue;
            }
            step(pack, AssetPackState.PENDING, 0);
        }
    }

    private void step(String pack, int status, long delay) {
        handler.postDelayed(() -> {
            if (!running.contains(pack)) return;
            long done = status >= AssetPackState.TRANSFERRING ? PACK_BYTES : status == AssetPackState.DOWNLOADING ? PACK_BYTES / 2 : 0L;
            if (status == AssetPackState.TRANSFERRING) {
                try {
                    manager.storage.install(pack);
                } catch (IOException e) {
                    running.remove(pack);
                    manager.report(AssetPackState.a(pack, 5, -100, done, PACK_BYTES, 0.0, 0, "", ""));
                    return;
                }
            }
            if (status == AssetPackState.COMPLETED) running.remove(pack);
            manager.report(AssetPackState.a(pack, status, 0, done, PACK_BYTES, status == AssetPackState.COMPLETED ? 1.0 : 0.0, 0, "1", ""));
            if (status < AssetPackState.COMPLETED) step(pack, status + 1, STEP_MS);
        }, delay);
    }

    /** keep-alive after a state is posted: this replacement stays bound. */
    public void keepAlive() {
    }

    /** cancel */
    public void cancel(List<String> packs) {
        for (String pack : packs) {
            if (running.remove(pack)) {
                manager.report(AssetPackState.a(pack, AssetPackState.CANCELED, 0, 0L, PACK_BYTES, 0.0, 0, "", ""));
            }
        }
    }
}
