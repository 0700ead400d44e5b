// Stand-in for OK Tracer's session event log (not served): marks go to the tracer folder's "events"
// file; the first mark of a run keeps the previous run's events as previousLogs and starts afresh.
package crashreport

import android.content.Context
import files.FileUtils

class EventTracker(val context: Context) {
    private val file get() = FileUtils.tracerDir(context).resolve("events")

    var previousLogs: List<String>? = null
        private set

    val logs: List<String>
        @Synchronized get() = if (file.exists()) file.readLines() else emptyList()

    @Synchronized
    fun mark(state: Int) {
        if (previousLogs == null) {
            previousLogs = logs
            file.delete()
        }
        file.appendText("${System.currentTimeMillis()} $state\n")
    }
}
