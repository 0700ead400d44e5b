// Stand-in for Yandex Mobile Ads' Google mediation internals (not served; R8-renamed): the view
// factory interface and the two ad holders whose views it makes.
package com.yandex.mobile.ads.mediation.google

import android.content.Context
import android.view.View

interface g0_2 {
    fun a(context: Context?): View?
}

class p1_2
class o1_2

object d_2 {
    /** A plain view for the holder (no ad network here). */
    @JvmStatic
    fun b(holder: p1_2, context: Context?): View? = context?.let { View(it) }

    @JvmStatic
    fun c(holder: o1_2, context: Context?): View? = context?.let { View(it) }
}
