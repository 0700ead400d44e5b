package ads

import android.view.View
import app.ads.YandexAdsController
import app.common.CollectionsBase
import app.gallery.dialogs.DivViewHelper
import app.presenter.MainViewHelper
import progress.LoadingIndicator
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

/**
 * The ads manager: the ads start with it; it shows the banner,
 * runs actions after an interstitial and holds the step that a rewarded ad's reward runs.
 */
class PurchaseListener(activity: MainActivity, @JvmField val presenter: MainViewHelper) {
    @JvmField val controller = YandexAdsController(activity, DivViewHelper(10, this))
    @JvmField val adLoader: Any = controller
    @JvmField val adHolder: Any = controller
    @JvmField val coordinator = AdShowCoordinator(controller, LoadingIndicator(presenter))

    /** Runs once the rewarded ad closes after granting its reward. */
    @JvmField var rewardCallback: Runnable? = null

    init {
        controller.showRequest = this
        // Banner and interstitial loads skip themselves once ads are removed; rewarded ads stay.
        controller.initialize()
        controller.loadBannerAd()
        controller.loadInterstitialAd()
        controller.loadRewardedAd()
    }

    fun showBanner(view: View?) {
        val activity = presenter.host.viewHost as MainActivity? ?: return
        if (view == null || CollectionsBase.isAdFree()) return
        activity.binding.bannerArea.bannerView.removeAllViews()
        activity.binding.bannerArea.bannerView.addView(view)
    }

    /** After a purchase that removes ads: the banner goes and no interstitial runs any more. */
    fun disableAds() {
        controller.destroyBannerAd()
        controller.interstitialAd = null
        presenter.clearBanner()
    }

    /** The action runs after an interstitial, or at once when there are no ads. */
    fun runAfterAd(action: Runnable) {
        coordinator.run(action)
    }

    fun destroy() {
        controller.destroyBannerAd()
        controller.handler.removeCallbacksAndMessages(null)
        coordinator.handler.removeCallbacksAndMessages(null)
    }
}
