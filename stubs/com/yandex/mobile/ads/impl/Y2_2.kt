// Stand-in for a bundled OkHttp thread factory (R8-renamed): named threads, daemon or not.
package com.yandex.mobile.ads.impl

import java.util.concurrent.ThreadFactory

class Y2_2(private val name: String, private val kind: Int, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).also { it.isDaemon = daemon }
}
