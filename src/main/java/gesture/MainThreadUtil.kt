/*
 * Holds a main-looper Handler and checks whether the caller runs on the main thread.
 */
package gesture

import android.os.Handler
import android.os.Looper

object MainThreadUtil {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun isMainThread(): Boolean =
        Thread.currentThread() == Looper.getMainLooper().thread
}
