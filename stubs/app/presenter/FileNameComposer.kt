// Stand-in for OK Tracer's crash-kind names (not served): the kind part of a crash directory name.
package app.presenter

object FileNameComposer {
    private val kinds = listOf("crash", "nonfatal", "native", "anr")

    /** "crash" 1, "nonfatal" 2, "native" 3, "anr" 4. */
    @JvmStatic
    fun parseKind(name: String): Int {
        val index = kinds.indexOf(name)
        require(index >= 0) { "Unknown crash kind $name" }
        return index + 1
    }
}
