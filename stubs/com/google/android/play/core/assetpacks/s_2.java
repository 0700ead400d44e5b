// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.play.core.assetpacks;

import android.os.Handler;

public class s_2 {
    public V_2 checker;
    public Handler handler;
    public Service service;
    public AssetPackState state;

    public interface Service {
        Object get();
    }
}
