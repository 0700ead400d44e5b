package coroutines

import kotlin.jvm.internal.Lambda

class CancellationHandler(
    val state: SyncLock,
    val handler: LockWaiter,
    val type: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        // Type 0 only unlocks; any other type clears the owner first, then unlocks.
        when (type) {
            0 -> {
                state.unlock(null)
            }
            else -> {
                SyncLock.OWNER.set(state, null)
                state.unlock(null)
            }
        }
    }
}
