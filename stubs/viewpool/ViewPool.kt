// Stand-in for DivKit's view pool (not served; R8-renamed).
package viewpool

import android.view.View

fun interface ViewFactory {
    fun createView(): View
}

interface ViewPool {
    fun register(id: String, div: ViewFactory, dataTag: Int)
    fun obtain(key: String): View
}
