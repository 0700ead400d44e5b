// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.play.core.assetpacks;

import errors.PackException;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class X_2 {
    public static final AtomicInteger nextSessionId = new AtomicInteger(1);
    public final File root;
    public Progress progress;
    public Versions versions;
    public Installed installedVersion;

    public X_2(File root) {
        this.root = root;
    }

    public interface Progress {
        double transferProgress(String pack);
    }

    public interface Versions {
        long current();
    }

    public interface Installed {
        String versionOf(String pack);
    }

    /** Checks one stage of a pack's install. */
    public void checkStage(int sessionId, int stage, String pack) throws PackException {
        if (!new File(root, pack).isDirectory()) throw new PackException("Pack " + pack + " is not installed");
    }

    public File[] packFiles(String pack) throws PackException {
        File[] files = new File(root, pack).listFiles();
        if (files == null) throw new PackException("Pack " + pack + " is not installed");
        return files;
    }
}
