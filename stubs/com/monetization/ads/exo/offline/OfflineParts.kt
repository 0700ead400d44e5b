// Stand-in for Yandex Mobile Ads' bundled ExoPlayer cache-writer internals (not served; R8-renamed).
package com.monetization.ads.exo.offline

import com.yandex.mobile.ads.impl.fk1

/** Download progress: the bytes cached so far of the requested length. */
class e_2 {
    @JvmField var contentLength = -1L
    @JvmField var bytesCached = 0L

    companion object {
        @JvmStatic
        fun a(writer: e_2, requestLength: Long, bytesCached: Long, newBytesCached: Long) {
            writer.contentLength = requestLength
            writer.bytesCached = bytesCached + newBytesCached
        }
    }
}

/** The last state code reported per cache item. */
class c_2 {
    @JvmField val states: MutableMap<String, Int> = HashMap()

    companion object {
        @JvmStatic
        fun a(tracker: c_2, item: fk1, code: Int) { tracker.states[item.key] = code }
    }
}
