// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    /** Binds the loaded ad to this view. */
    public boolean zzb(com.google.android.gms.ads.internal.client.zzby ad) {
        return ad != null;
    }
}
