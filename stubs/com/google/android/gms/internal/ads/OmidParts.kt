// Stand-in for Google Mobile Ads' OMID JavaScript session service internals (not served; R8-renamed):
// the service el, its session table Nc and a session Rt.
package com.google.android.gms.internal.ads

class Rt(@JvmField val id: String) {
    @JvmField var finished = false
    fun a() { finished = true }
}

class Nc {
    @JvmField val e: HashMap<String, Any?> = HashMap()

    companion object {
        /** Starts (or keeps) the session of the id. */
        @JvmStatic
        fun t(sessions: Nc, adSessionId: String) {
            sessions.e.getOrPut(adSessionId) { Rt(adSessionId) }
        }
    }
}

class el(@JvmField val c: Nc)
