// Stand-in for a kotlinx.coroutines internal (renamed, library internal): MutexImpl's owner and unlock.
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SyncLock {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun unlock(owner: Any?) {
        OWNER.compareAndSet(this, owner, null)
    }

    companion object {
        @JvmField
        val OWNER: AtomicReferenceFieldUpdater<SyncLock, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SyncLock::class.java, Any::class.java, "owner")
    }
}

/** MutexImpl's waiter, used as a type only. */
class LockWaiter
