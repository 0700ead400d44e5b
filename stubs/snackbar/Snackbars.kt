// Stand-in for Material's SnackbarManager internals (renamed): a shown snackbar's record, its
// manager callback, the timeout handler callback and the base snackbar's main-thread handler.
package snackbar

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class ManagerCallback(@JvmField val owner: Any?)

class SnackbarRecord(@JvmField var duration: Int, callback: ManagerCallback) {
    @JvmField val callback = WeakReference(callback)
    @JvmField var paused = false
}

class RecordTimeoutCallback(@JvmField val manager: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 0) return false
        val record = msg.obj as SnackbarRecord
        // A timed-out snackbar is dismissed with event 2 (timeout).
        val callback = record.callback.get() ?: return true
        BaseSnackbar.HANDLER.sendMessage(BaseSnackbar.HANDLER.obtainMessage(1, 2, 0, callback.owner))
        return true
    }
}

object BaseSnackbar {
    @JvmField val HANDLER = Handler(Looper.getMainLooper())
}
