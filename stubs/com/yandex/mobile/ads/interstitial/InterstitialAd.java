// Stand-in for the Yandex Mobile Ads SDK (not served here): no network; ads load at once and show through the installed listeners.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Showing runs the whole ad at once: shown, impression, then dismissed (the user closed it). */
public final class InterstitialAd {
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdEventListener l = listener;
            if (l == null) return;
            if (shown) {
                l.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("Ad was already shown"));
                return;
            }
            shown = true;
            l.onAdShown();
            l.onAdImpression(null);
            l.onAdDismissed();
        });
    }
}
