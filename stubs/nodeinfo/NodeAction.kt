// Stand-in for AccessibilityNodeInfoCompat.AccessibilityActionCompat under its recovered name.
package nodeinfo

import android.view.accessibility.AccessibilityNodeInfo

class NodeAction(@JvmField val action: AccessibilityNodeInfo.AccessibilityAction) {
    companion object {
        @JvmField
        val ACTION_CLICK = NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
    }
}
