// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

/** Where an installed pack's files are. */
public final class AssetPackLocation {
    /** the pack's assets folder */
    public final String assetsPath;

    public AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }
}
