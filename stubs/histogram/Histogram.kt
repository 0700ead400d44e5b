// Stand-in for DivKit's parsing histogram reporter and a shared lambda (not served; R8-renamed).
package histogram

open class ParsingHistogramReporter {
    @JvmField val reports: MutableList<String> = ArrayList()
    open fun report(name: String, millis: Long) { reports.add("$name:$millis") }
}

class SharedLambda(@JvmField val kind: Int)
