// Stand-in for a library error collector (R8-renamed): keeps the errors and tells its listener.
package app.collect

fun interface ErrorListener { fun onError(e: Exception) }

class ErrorCollector(@JvmField val listener: ErrorListener) {
    @JvmField
    val errors: MutableList<Exception> = ArrayList()
}
