// Stand-in for Yandex Mobile Ads SDK internals (not served; R8-renamed): the cache item fk1 with
// its progress listener, and the listener of cl.
package com.yandex.mobile.ads.impl

class fk1(@JvmField val key: String) {
    interface b_2 {
        fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}

class cl {
    interface a_2 {
        fun a(item: fk1, code: Int)
    }
}
