// Stand-ins for DivKit's gallery container and its RecyclerView binding under R8 names (not served).
package recycler

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

open class RecyclerContainerView(context: Context) : FrameLayout(context) {
    var recyclerView: RecyclerView? = null
}

class RecyclerViewBinding(val recyclerView: RecyclerView, val container: RecyclerContainerView)
