// Stand-in for DivKit's BindingContext (not served; R8-renamed): the div view and its expression resolver.
package h3

import android.view.View

/** The div view: keeps each image-load reference with the view it is for. */
open class DivViewRef {
    @JvmField val loads: MutableMap<View, MutableList<Any?>> = java.util.WeakHashMap()
    fun c(reference: Any?, view: View) { loads.getOrPut(view) { ArrayList() }.add(reference) }
}

class i_2(@JvmField val a: DivViewRef, @JvmField val b: Z3.i_2)
