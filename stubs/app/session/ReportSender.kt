// Stand-in for OK Tracer's tag engine (not served; R8-renamed): its state and the tags written
// into the tracer folder's "tags" file (FragmentTransitionCallback kind 0).
package app.session

import android.content.Context

class ReportSender(@JvmField val context: Context) {
    @JvmField val tags: MutableList<String> = ArrayList()
    @Volatile private var current = 0

    fun setState(state: Int) { current = state }

    fun getState(): Int = current
}
