// Stand-in for androidx.fragment's special-effects internals (R8-renamed): an animation effect
// (d_2) whose operation's controller (W_2) is told when the effect has run.
package androidx.fragment.app

class W_2 {
    @JvmField val completed: MutableList<d_2> = ArrayList()

    fun c(effect: d_2) {
        completed.add(effect)
    }
}

class d_2(controller: W_2) {
    class Operation(@JvmField val a: Any)

    @JvmField val c = Operation(controller)
}
