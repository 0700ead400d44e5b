// Stand-in for Play Asset Delivery (Play Core asset packs, not served here): a small working replacement under the R8 names the code calls. Fetching reports the download states to the registered listeners and writes the pack's placeholder files at its location.
package com.google.android.play.core.assetpacks;

/** The state of one asset pack. Status: 0 unknown, 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 6 canceled. */
public final class AssetPackState {
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int TRANSFERRING = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELED = 6;

    /** pack name */
    public final String name;
    /** status */
    public final int status;
    /** error code */
    public final int errorCode;
    /** bytes downloaded */
    public final long bytesDownloaded;
    /** total bytes to download */
    public final long totalBytesToDownload;
    public final double transferProgress;
    public final int updateAvailability;
    public final String version;
    public final String installedVersion;

    private AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytes, double transferProgress,
            int updateAvailability, String version, String installedVersion) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytes;
        this.transferProgress = transferProgress;
        this.updateAvailability = updateAvailability;
        this.version = version;
        this.installedVersion = installedVersion;
    }

    public static AssetPackState a(String name, int status, int errorCode, long bytesDownloaded, long totalBytes,
            double transferProgress, int updateAvailability, String version, String installedVersion) {
        return new AssetPackState(name, status, errorCode, bytesDownloaded, totalBytes, transferProgress, updateAvailability,
                version, installedVersion);
    }
}
