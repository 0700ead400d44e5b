// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The packs on the device: each installed pack is a folder under files/assetpacks/<pack>/assets. */
public final class PackStorage {
    static final int PLACEHOLDER_FILES = 4;
    private final File root;

    PackStorage(Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
    }

    File assets(String pack) {
        return new File(new File(root, pack), "assets");
    }

    boolean installed(String pack) {
        return new File(assets(pack), "maps/packs/" + pack).isDirectory();
    }

    /** The installed packs with their versions. */
    public Map<String, Long> installedVersions() {
        HashMap<String, Long> versions = new HashMap<>();
        String[] packs = root.list();
        if (packs != null) {
            for (String pack : packs) {
                if (installed(pack)) versions.put(pack, 1L);
            }
        }
        return versions;
    }

    /** Runs a state query on this storage. */
    public Object runQuery(Callable<?> query) {
        try {
            return query.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The current status of each pack: completed when installed, else not installed (8). */
    public Map<String, Integer> statuses(List<String> packs) {
        HashMap<String, Integer> map = new HashMap<>();
        for (String pack : packs) map.put(pack, installed(pack) ? AssetPackState.COMPLETED : 8);
        return map;
    }

    /** Writes the pack's placeholder skins (plain 64x64 PNGs) into its folder. */
    void install(String pack) throws IOException {
        File dir = new File(assets(pack), "maps/packs/" + pack);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        for (int i = 1; i <= PLACEHOLDER_FILES; i++) {
            Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            skin.eraseColor(Color.HSVToColor(new float[]{(pack.hashCode() & 0xff) * 360f / 256f + i * 40f, 0.6f, 0.9f}));
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                skin.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
