// Stand-in for androidx.activity internals (R8-renamed, not public API): k_2 holds a runnable to
// run once; p_2 is the fully-drawn reporter that tells its callbacks when no reporter is left.
package androidx.activity

class k_2 {
    @JvmField var c: Runnable? = null
}

class p_2 {
    private val lock = Any()
    @JvmField var reporterCount = 0
    @JvmField var reportPosted = false
    @JvmField var reported = false
    @JvmField val callbacks: MutableList<() -> Unit> = ArrayList()

    companion object {
        @JvmStatic
        fun a(reporter: p_2) {
            synchronized(reporter.lock) {
                reporter.reportPosted = false
                if (reporter.reporterCount == 0 && !reporter.reported) {
                    reporter.reported = true
                    reporter.callbacks.forEach { it() }
                    reporter.callbacks.clear()
                }
            }
        }
    }
}

/** The edge-to-edge system bar style (SystemBarStyle): its colours and whether icons are dark. */
class N_2(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val nightMode: Int) {
    fun getScrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}
