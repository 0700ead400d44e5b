// Stand-in for WorkManager's logger under its R8 name n_2
// (e() the shared instance; h() and c() debug lines, d() errors, f() warnings).
package androidx.work

class n_2 {
    fun h(tag: String, message: String, vararg throwables: Throwable) {
        android.util.Log.d(tag, message, throwables.firstOrNull())
    }

    fun c(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }

    fun f(tag: String, message: String, throwable: Throwable) {
        android.util.Log.w(tag, message, throwable)
    }

    companion object {
        private val instance = n_2()
        @JvmStatic fun e(): n_2 = instance
    }
}
