// Stand-in for OK Tracer's process-name helper (not served; R8 put it in this package): the name of
// the current process, or the package name when the platform gives none.
package pl.droidsonroids.gif

import android.app.Application
import android.content.Context

object ProcessUtils {
    @JvmStatic
    fun getProcessName(context: Context): String =
        Application.getProcessName()?.takeIf { it.isNotEmpty() } ?: context.packageName
}
