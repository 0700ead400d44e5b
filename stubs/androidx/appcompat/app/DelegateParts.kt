// Stand-in for appcompat's AppCompatDelegateImpl internals (R8-renamed, not public API): the
// delegate's panels and window (D_2), and a panel's state (C_2).
package androidx.appcompat.app

import android.view.Window

class C_2(@JvmField val a: Int) {
    @JvmField var h: m.j_2? = null
    @JvmField var isOpen = false
}

class D_2(@JvmField val m: Window) {
    @JvmField var M: Array<C_2?>? = null
    /** Whether the action bar feature is on, and whether the delegate is destroyed. */
    @JvmField var G = false
    @JvmField var R = false
    @JvmField val closed: MutableList<Int> = ArrayList()

    /** Tells the window callback the panel's menu closed. */
    fun q(featureId: Int, panel: C_2?, menu: m.j_2?) {
        if (!R) m.callback?.onPanelClosed(featureId, menu ?: panel?.h ?: return)
    }

    /** The action menu closed: the window callback hears of it once. */
    fun r(menu: Any?) {
        if (!R && menu is android.view.Menu) m.callback?.onPanelClosed(108, menu)
    }

    fun s(panel: C_2, doCallback: Boolean) {
        if (doCallback && panel.isOpen) q(panel.a, panel, null)
        panel.isOpen = false
        closed.add(panel.a)
    }
}
