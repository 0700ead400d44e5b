// Stand-in for DivKit's storage exception (not served; R8-renamed).
package errors

class StorageError(message: String, @JvmField val data: Any?, cause: Throwable?) : RuntimeException(message, cause)
