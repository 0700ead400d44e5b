// Stand-in for DivKit's ExpressionSubscriber (not served; R8-renamed): keeps the subscriptions to close them together.
package I3

import java.io.Closeable

open class c_2 {
    @JvmField val subscriptions: MutableList<Closeable> = ArrayList()

    fun d(subscription: Closeable) { subscriptions.add(subscription) }

    fun closeAll() { subscriptions.forEach { it.close() }; subscriptions.clear() }
}
