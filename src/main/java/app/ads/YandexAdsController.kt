/*
 * Drives Yandex banner, interstitial and rewarded ads for MainActivity. initialize starts the SDK
 * once and hands it a MultiCallback that, on completion, sets initialized and replays any loads
 * that were asked for too early. Each load method first checks ad-free mode, where it applies, and
 * initialization, records a pending flag while the SDK is not ready, and skips the request while
 * one is loading or an ad is already held. The load-state flags, the activity reference and the
 * handler are shared with AdsController.
 */
package app.ads

import app.tasks.TextSettingsListener

import app.consent.ConsentInfoProvider
import app.consent.ConsentRegistry
import app.consent.ConsentState

import app.gallery.dialogs.DivViewHelper

import app.common.CollectionsBase
import app.listeners.BackgroundPickerListener
import app.core.MultiListener
import app.dispatch.RecyclerHolder

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

/** Контроллер для работы с рекламой Яндекс */
class YandexAdsController(activity: MainActivity, listener: DivViewHelper) : AdsController(activity, listener) {

    /**
     * Consent state is read once, when the controller is built, from the provider registered for
     * the activity.
     */
    val consentInformation: ConsentState = (ConsentRegistry.get(activity).informationProvider as ConsentInfoProvider).provide() as ConsentState
    val bannerListener = BackgroundPickerListener(8, this)
    val interstitialListener = TextSettingsListener(8, this)
    val rewardedListener = DivViewHelper(10, this)
    var bannerView: BannerAdView? = null
    var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedAd: RewardedAd? = null
    var showRequest: ads.PurchaseListener? = null
    /**
     * Reloads both full-screen formats; loadRunnable is the same instance, not a copy.
     */
    val retryRunnable = Runnable { loadInterstitialAd(); loadRewardedAd() }
    val loadRunnable = retryRunnable

    override fun initialize() {
        // getAndSet lets only the first call go on, even if initialize is called again later.
        if (initStarted.getAndSet(true)) return
        val activity = activityRef.get() as Activity? ?: return
        try {
            MobileAds.initialize(activity, MultiCallback(0, this))
        } catch (e: Exception) {
            initialized = false
            CollectionsBase.logInfo("YandexAds MobileAds not initialized | error: ${e.message}")
            // On failure a retry through initRetry is posted three seconds later, and initialized
            // is left false so that loads keep queuing as pending.
            handler.postDelayed(initRetry, 3000L)
        }
    }

    /**
     * Both calls are safe-called, so this is a no-op when no banner exists.
     */
    fun destroyBannerAd() {
        bannerView?.destroy()
        bannerView?.removeAllViews()
        bannerView = null
    }

    fun loadBannerAd() {
        if (CollectionsBase.isAdFree()) return
        if (!initialized) {
            bannerPending = true
            return
        }
        // A banner already loading is left alone; otherwise the old banner is destroyed before a
        // new one is built.
        if (bannerLoading) return

        destroyBannerAd()
        bannerView = (activityRef.get() as Activity?)?.takeIf { !CollectionsBase.isAdFree() }?.let { activity ->
            (activityRef.get() as Activity?)?.let { activity ->
                val displayMetrics = activity.resources.displayMetrics
                val widthPixels = if (Build.VERSION.SDK_INT >= 30) {
                    activity.windowManager.currentWindowMetrics.let { it.bounds.width() }
                } else {
                    displayMetrics.widthPixels
                }
                // The pixel width is turned into dp for the sticky size; for example, 1080 px at
                // density 2.75 gives 392.7, which truncates to 392.
                val adWidth = (widthPixels / displayMetrics.density).toInt()
                BannerAdSize.stickySize(activity, adWidth)
            }?.let { adSize ->
                BannerAdView(activity).apply {
                    setAdSize(adSize)
                    setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
                    setBannerAdEventListener(bannerListener)
                    // Blocking descendant focus keeps the ad's child views from taking focus.
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    layoutParams = android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply { gravity = Gravity.CENTER }
                }
            }
        }

        // With no activity, or with ad-free mode switched on, no banner is built and bannerLoading
        // stays false.
        val view = bannerView ?: return
        view.loadAd(AdRequest.Builder().build())
        bannerLoading = true
    }

    fun loadInterstitialAd() {
        val activity = activityRef.get() as Activity? ?: return
        if (CollectionsBase.isAdFree()) return
        if (!initialized) {
            interstitialPending = true
            return
        }
        // A held interstitial is never replaced; a new load can start only once interstitialAd is
        // null again.
        if (interstitialLoading || interstitialAd != null) return

        // The loading flag is set before the request starts, so a second call made while it is in
        // flight returns early.
        interstitialLoading = true
        InterstitialAdLoader(activity).apply {
            setAdLoadListener(MultiListener(8, this@YandexAdsController))
            loadAd(AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build())
        }
    }

    fun loadRewardedAd() {
        val activity = activityRef.get() as Activity? ?: return
        if (!initialized) {
            rewardedPending = true
            return
        }
        if (rewardedLoading || rewardedAd != null) return

        rewardedLoading = true
        // rewarded is reset for each new load, so a reward earned from an earlier ad does not
        // carry over.
        rewarded = false
        RewardedAdLoader(activity).apply {
            setAdLoadListener(RecyclerHolder(11, this@YandexAdsController))
            loadAd(AdRequestConfiguration.Builder("YOUR_REWARDED_AD_UNIT_ID").build())
        }
    }

    /**
     * Shows the ad only when one is loaded and ad-free mode is off; otherwise nothing happens.
     */
    fun showInterstitialAd() {
        val activity = activityRef.get() as Activity? ?: return
        if (interstitialAd == null || CollectionsBase.isAdFree()) return
        interstitialAd?.show(activity)
    }
}
