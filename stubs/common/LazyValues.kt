// Stand-in for a library lazy helper (R8-renamed): a synchronized lazy value of the block.
package common

object LazyValues {
    @JvmStatic
    fun <T> create(block: () -> T): Lazy<T> = lazy(block)
}
