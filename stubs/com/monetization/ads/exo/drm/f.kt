// Stand-in for a bundled ExoPlayer DRM session internal (R8-renamed): f is a session, a_2 its
// event dispatcher, c() hands a session error to the listeners.
package com.monetization.ads.exo.drm

class f {
    @JvmField var lastError: Exception? = null

    class a_2 {
        @JvmField val listeners: MutableList<(f, Exception) -> Unit> = ArrayList()

        companion object {
            @JvmStatic
            fun c(dispatcher: a_2, session: f, error: Exception) {
                session.lastError = error
                for (listener in dispatcher.listeners) listener(session, error)
            }
        }
    }
}
