// Stand-in for DivKit's ParsingErrorLogger (not served; R8-renamed).
package environment

fun interface ErrorLogger {
    fun logError(e: Exception)

    companion object {
        @JvmField val noop = ErrorLogger { }

        /** A logger that keeps what it is told in errors. */
        @JvmStatic
        fun collecting(): Collecting = Collecting()
    }

    class Collecting : ErrorLogger {
        @JvmField val errors: MutableList<Exception> = ArrayList()
        override fun logError(e: Exception) { errors.add(e) }
    }
}
