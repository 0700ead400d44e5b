// Stand-in for androidx.customview's ExploreByTouchHelper under its recovered name: the real helper,
// with the id list and node callbacks in the recovered types.
package touchhelper

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import nodeinfo.NodeInfo

abstract class VirtualViewHelper(view: View) : ExploreByTouchHelper(view) {
    abstract fun getVisibleVirtualViews(virtualViewIds: ArrayList<Int>)

    open fun onPopulateNodeForHost(info: NodeInfo) {}

    abstract fun onPopulateNodeForVirtualView(virtualViewId: Int, info: NodeInfo)

    final override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        val ids = ArrayList<Int>()
        getVisibleVirtualViews(ids)
        virtualViewIds.addAll(ids)
    }

    final override fun onPopulateNodeForHost(node: AccessibilityNodeInfoCompat) =
        onPopulateNodeForHost(NodeInfo(node.unwrap()))

    final override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) =
        onPopulateNodeForVirtualView(virtualViewId, NodeInfo(node.unwrap()))
}
