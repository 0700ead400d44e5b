// Stand-in for a library deferred visibility update (R8-renamed): the state to apply, and whether one waits.
package visibility

abstract class PendingUpdate {
    @JvmField var pending = false
    @JvmField var state: Any? = null

    abstract fun update(state: Any?, force: Boolean)
}
