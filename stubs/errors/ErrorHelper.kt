// Stand-in for a library error helper (R8-renamed): the first collected error, the rest suppressed into it.
package errors

object ErrorHelper {
    @JvmStatic
    fun fromIterator(iterator: Iterator<*>): Throwable {
        val first = iterator.next() as Throwable
        iterator.forEachRemaining { first.addSuppressed(it as Throwable) }
        return first
    }
}
