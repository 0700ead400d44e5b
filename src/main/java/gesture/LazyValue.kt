package gesture

import providers.ValueProvider

/**
 * Provider that computes its value on first request and caches it.
 */
class LazyValue(@JvmField val mode: Int, init: () -> Any?) : ValueProvider {

    /**
     * The initializer runs at most once; later calls return the cached result.
     */
    @JvmField
    val delegate: Lazy<Any?> = lazy(init)

    override fun get(): Any? = delegate.value
}
