// Stand-in for OK Tracer's API 30 compat call (not served): this app's recorded process exits.
package widget

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import androidx.annotation.RequiresApi

object ProcessExits {
    @JvmStatic
    @RequiresApi(30)
    fun historicalReasons(activityManager: ActivityManager): List<ApplicationExitInfo> =
        activityManager.getHistoricalProcessExitReasons(null, 0, 0)
}
