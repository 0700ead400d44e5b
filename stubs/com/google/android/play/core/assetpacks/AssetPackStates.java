// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The states of several packs. */
public final class AssetPackStates {
    public final long totalBytes;
    public final Map<String, AssetPackState> packStates;

    public AssetPackStates(long totalBytes, Map<String, AssetPackState> states) {
        this.totalBytes = totalBytes;
        this.packStates = states;
    }

    /** Reads the pack states out of a state bundle. */
    public static AssetPackStates fromBundle(Bundle bundle, Object storage, Object versions) {
        HashMap<String, AssetPackState> states = new HashMap<>();
        java.util.ArrayList<String> names = bundle.getStringArrayList("pack_names");
        if (names != null) {
            for (String name : names) {
                states.put(name, AssetPackState.a(name, bundle.getInt("status:" + name), bundle.getInt("error_code:" + name),
                        bundle.getLong("bytes_downloaded:" + name), bundle.getLong("total_bytes_to_download:" + name),
                        0.0, 0, "", ""));
            }
        }
        return new AssetPackStates(bundle.getLong("total_bytes_to_download"), states);
    }
}
