// Stand-in for OK Tracer's exit-info log lines (not served).
package diagnostics

import android.app.ApplicationExitInfo
import android.util.Log

object ExitInfoLog {
    @JvmStatic
    fun logSkipped(info: ApplicationExitInfo) = Log.d("Tracer", "Skipped exit of another process: $info")

    @JvmStatic
    fun logHandled(info: ApplicationExitInfo) = Log.d("Tracer", "Exit already handled: $info")

    @JvmStatic
    fun logEmpty(info: ApplicationExitInfo) = Log.d("Tracer", "Exit without trace: $info")
}
