// Stand-in for the same process-name helper under its R8 name (not served).
package pl.droidsonroids.gif

import android.content.Context

object i_2 {
    @JvmStatic
    fun h(context: Context): String = ProcessUtils.getProcessName(context)
}
