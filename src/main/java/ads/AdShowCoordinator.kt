package ads

import android.os.Handler
import android.os.Looper
import app.ads.YandexAdsController
import app.common.CollectionsBase
import progress.LoadingIndicator
import timers.TimeoutTask

/**
 * Runs an action after an interstitial: a loaded ad shows at once; otherwise one is loaded behind
 * the loading overlay, and the action runs without an ad once the wait times out.
 */
class AdShowCoordinator(@JvmField val owner: YandexAdsController, @JvmField val indicator: LoadingIndicator) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val timeout = TimeoutTask(this)
    @JvmField var onFinished: Runnable? = null

    fun run(action: Runnable) {
        if (CollectionsBase.isAdFree()) {
            action.run()
            return
        }
        onFinished = action
        if (owner.interstitialAd != null) {
            owner.showInterstitialAd()
            return
        }
        indicator.show()
        handler.postDelayed(timeout, 3000L)
        owner.loadInterstitialAd()
    }

    /** The ad closed, could not show or never came: the waiting action runs once. */
    fun finish() {
        handler.removeCallbacks(timeout)
        indicator.hide()
        val action = onFinished
        onFinished = null
        action?.run()
    }
}
