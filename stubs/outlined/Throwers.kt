// Stand-in for an R8-outlined throw helper: the error for an unexpected element.
package outlined

object Throwers {
    @JvmStatic fun forElement(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected type argument ${iterator.next()}")
}
