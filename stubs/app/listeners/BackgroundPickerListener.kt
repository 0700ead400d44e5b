// Stand-in for androidx.core's merged InputContentInfoCompat holder / API-31 ContentInfoCompat
// builder (R8-renamed): value holds the wrapped input content info. Kind 8 is the app's banner ad listener.
package app.listeners

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import app.core.ContentBuilder
import app.core.LegacyContentBuilder
import app.ads.YandexAdsController
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError

class BackgroundPickerListener(clip: ClipData?, source: Int) : ContentBuilder, BannerAdEventListener {
    var value: Any? = null
    private val builder = LegacyContentBuilder().also { it.clip = clip; it.source = source }

    constructor(value: Any?) : this(null, 0) { this.value = value }

    /** App role, kind 8: the banner's events; a loaded banner goes on screen, a failed one is retried later. */
    constructor(kind: Int, controller: Any?) : this(null, kind) { this.value = controller }

    override fun onAdLoaded() {
        val controller = value as YandexAdsController
        controller.bannerLoading = false
        (controller.listener.payload as ads.PurchaseListener).showBanner(controller.bannerView)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        val controller = value as YandexAdsController
        controller.bannerLoading = false
        controller.handler.postDelayed({ controller.loadBannerAd() }, 10000L)
    }

    override fun setLinkUri(uri: Uri?) = builder.setLinkUri(uri)
    override fun setExtras(extras: Bundle?) = builder.setExtras(extras)
    override fun build(): ContentInfoCompat = builder.build()
}
