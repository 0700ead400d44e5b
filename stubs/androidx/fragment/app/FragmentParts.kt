// Stand-in for androidx.fragment internals (R8-renamed, not public API): v_2 clears a pending
// entry from its host's store (L_2 is in L_2.java).
package androidx.fragment.app

class v_2 {
    @JvmField val Q = Host()
    @JvmField var e: Any? = null

    class Host { @JvmField val g = Store() }

    class Store {
        @JvmField val pending: MutableSet<Any?> = HashSet()
        fun b(entry: Any?) { pending.remove(entry) }
    }
}


/** The fragment manager's menu provider: p() offers the selected item to the fragments. */
class D_2(@JvmField val a: MenuDispatch) {
    fun interface MenuDispatch { fun p(): Boolean }
}
