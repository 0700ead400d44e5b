// Stand-in for Google datatransport's serial executor (R8-renamed): runs guarded tasks one by one.
package executors

import app.sync.GuardedTask
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SerialTaskQueue(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    fun post(task: GuardedTask) = executor.execute { task.execute() }
}
