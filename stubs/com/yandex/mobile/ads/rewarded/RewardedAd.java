// Stand-in for the Yandex Mobile Ads SDK (not served here): no network; ads load at once and show through the installed listeners.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Showing plays the ad to its end: shown, impression, the reward, then dismissed. */
public final class RewardedAd {
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedAdEventListener l = listener;
            if (l == null) return;
            if (shown) {
                l.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("Ad was already shown"));
                return;
            }
            shown = true;
            l.onAdShown();
            l.onAdImpression(null);
            l.onRewarded(new Reward(1, "reward"));
            l.onAdDismissed();
        });
    }
}
