// Stand-in for kotlinx.coroutines' SafeCollector (internal; R8-renamed): emits through the
// collector in the collecting context.
package f5

import kotlin.coroutines.CoroutineContext

class q_2(private val collector: e5.g_2, @JvmField val collectContext: CoroutineContext) : e5.g_2 {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released" }
        collector.emit(value)
    }

    fun releaseIntercepted() { released = true }
}
