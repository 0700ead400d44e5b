// Stand-in for OK Tracer's log (not served): the records it was given.
package trace.log

object TraceLog {
    @JvmField val records: MutableList<String> = ArrayList()

    @JvmStatic
    fun record(body: String, format: String, error: Throwable?) {
        records.add("$format: $body")
    }
}
