// Stand-in for a library error-handler interface (R8-renamed).
package app.errors

interface ErrorHandler {
    fun handleError(e: Exception) {}

    fun handleException(e: ExceptionWrapper) {}
}
