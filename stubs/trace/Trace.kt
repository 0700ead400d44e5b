// Stand-in for OK Tracer's upload pieces (not served): a trace entry, the report format and the
// runner that runs prepared uploads.
package trace

class TraceEntry(@JvmField val body: String)

enum class TraceReport(@JvmField val format: String) { DEFAULT("text") }

object TraceRunner {
    @JvmStatic
    fun prepare(entry: TraceEntry): Runnable = Runnable { trace.log.TraceLog.record(entry.body, TraceReport.DEFAULT.format, null) }

    @JvmStatic
    fun execute(task: Runnable) = task.run()
}
