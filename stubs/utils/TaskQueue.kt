// Stand-in for OK Tracer's background queue (not served): one worker thread, tasks in order.
package utils

import java.util.concurrent.Executors

object TaskQueue {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "tracer").apply { isDaemon = true } }

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
