// Stand-in for Material text-field internals (R8-renamed, not public API): the end-icon delegates.
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

abstract class c_2 {
    abstract fun t(animate: Boolean)
}

abstract class h(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m = false
    abstract fun t(popupShowing: Boolean)
}
