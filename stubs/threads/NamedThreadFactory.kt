// Stand-in for a library thread factory (R8-renamed): named threads at the given priority offset.
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val kind: Int, private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name).apply { priority = Thread.MIN_PRIORITY + kind }
}
