package app.tasks

import app.ads.YandexAdsController
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/** Kind 8: the interstitial's events; once it closes or fails to show, the waiting action runs and the next ad loads. */
class TextSettingsListener(@JvmField val kind: Int, @JvmField val target: Any?) : InterstitialAdEventListener {
    /** DivKit storage kind: the statement executor (a MultiListener of kind 24). */
    @JvmField var executor: Any? = null

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdImpression(impressionData: ImpressionData?) {}

    override fun onAdFailedToShow(adError: AdError) = done()

    override fun onAdDismissed() = done()

    private fun done() {
        val controller = target as YandexAdsController
        controller.interstitialAd?.setAdEventListener(null)
        controller.interstitialAd = null
        controller.showRequest?.coordinator?.finish()
        controller.handler.postDelayed(controller.retryRunnable, 100L)
    }
}
