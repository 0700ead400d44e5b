// Stand-in for DivKit's error collector (not served; R8-renamed).
package errors

open class ErrorCollector {
    @JvmField val errors: MutableList<Throwable> = ArrayList()
    open fun report(error: Throwable) { errors.add(error) }
}
