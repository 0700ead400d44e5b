// Stand-in for DivKit's four-slot holder and WorkManager's enqueue pieces under R8 names: the work
// scheduler with its task executor, and a chain of requests.
package runtime

import java.util.concurrent.Executor

class ValueHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?)

interface WorkScheduler {
    val taskExecutor: Executor
    fun enqueueNow(chain: WorkChain)
}

class WorkChain(@JvmField val scheduler: WorkScheduler, @JvmField val requests: List<androidx.work.WorkRequest>) {
    @JvmField var enqueued = false

    val ids: List<String> get() = requests.map { it.stringId }

    companion object {
        @JvmField val TAG = "WorkContinuationImpl"
    }
}
