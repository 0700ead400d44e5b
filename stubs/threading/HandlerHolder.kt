// Stand-in for a renamed holder of the main-thread handler.
package threading

import android.os.Handler
import android.os.Looper

class HandlerHolder {
    @JvmField val handler: Any = Handler(Looper.getMainLooper())
}
