// Stand-in for lifecycle-process internals (R8-renamed, not public API): E_2 is
// the process lifecycle owner's counters and its registry.
package androidx.lifecycle

class E_2 : LifecycleOwner {
    /** Started and resumed activities. */
    @JvmField var b = 0
    @JvmField var c = 0
    /** Whether ON_PAUSE / ON_STOP were already sent. */
    @JvmField var d = true
    @JvmField var e = true
    @JvmField val g = Events(this)

    override val lifecycle: Lifecycle get() = g.registry

    class Events(owner: LifecycleOwner) {
        @JvmField val registry = LifecycleRegistry(owner)
        fun d(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
