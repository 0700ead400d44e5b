// Stand-in for OK Tracer's tag log (not served): entries of this run, collected into reports.
package app.session

import java.util.Collections

class LogSource {
    private val entries = Collections.synchronizedList(ArrayList<String>())

    fun collect(): List<String> = synchronized(entries) { entries.toList() }

    fun mark(state: Int) {
        entries.add("${System.currentTimeMillis()} state=$state")
    }
}
