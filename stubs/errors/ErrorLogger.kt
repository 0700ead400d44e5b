// Stand-in for DivKit's storage error logger under its R8 name (not served).
package errors

fun interface ErrorLogger {
    fun logError(error: Throwable)
}
