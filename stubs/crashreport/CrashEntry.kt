// Stand-in for OK Tracer's stored-crash record and its ordering (not served): one crash directory
// "<kind>_<timestamp>" and its files; CrashEntryOrder sorts oldest first.
package crashreport

class CrashEntry(
    val timestamp: Long,
    val kind: Int,
    val path: String,
    val systemInfoPath: String,
    val tagsPath: String,
    val stacktracePath: String,
    val allStacktracesPath: String,
    val allLogsPath: String,
)

class CrashEntryOrder(val mode: Int) : Comparator<CrashEntry> {
    override fun compare(a: CrashEntry, b: CrashEntry): Int = a.timestamp.compareTo(b.timestamp)
}
