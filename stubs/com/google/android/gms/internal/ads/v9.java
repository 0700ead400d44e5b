// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public class v9 {
    public Listener b;

    public interface Listener {
        void onAdManagerAdViewLoaded(AdManagerAdView view);
    }
}
