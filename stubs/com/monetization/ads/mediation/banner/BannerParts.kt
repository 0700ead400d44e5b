// Stand-in for Yandex Mobile Ads mediation-banner internals (not served; R8-renamed).
package com.monetization.ads.mediation.banner

class d_2 {
    @JvmField var refreshed = 0
    @JvmField var shownView: android.view.View? = null

    /** The mediated banner's listener. */
    class a_2 {
        @JvmField var loaded = 0
    }

    companion object {
        /** Shows the loaded view and tells the listener. */
        @JvmStatic
        fun b(banner: d_2, view: android.view.View, listener: a_2) {
            banner.shownView = view
            listener.loaded++
        }
    }
}

object e_2 {
    /** Counts a refresh of the mediated banner. */
    @JvmStatic
    fun b(banner: d_2) { banner.refreshed++ }
}
