// Stand-in for WorkManager's EnqueueRunnable (R8-renamed): marks the chain enqueued and hands it to the scheduler.
package tasks

import runtime.WorkChain

class EnqueueRunnable(private val chain: WorkChain) : Runnable {
    override fun run() {
        chain.enqueued = true
        chain.scheduler.enqueueNow(chain)
    }
}
