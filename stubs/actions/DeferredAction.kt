// Stand-ins for two library callbacks under their R8 names (not served): an action run later, and
// a pending runnable.
package actions

fun interface DeferredAction {
    fun invoke()
}

fun interface PendingAction : Runnable
