// Stand-in for androidx.core's AccessibilityNodeInfoCompat under its recovered name: the setters called
// here, on the platform node it wraps.
package nodeinfo

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo

class NodeInfo(@JvmField val unwrapped: AccessibilityNodeInfo) {
    fun setClassName(className: CharSequence?) = unwrapped.setClassName(className)
    fun setText(text: CharSequence?) = unwrapped.setText(text)
    fun setContentDescription(description: CharSequence?) = unwrapped.setContentDescription(description)
    fun addActionId(action: Int) = unwrapped.addAction(action)
    fun addAction(action: NodeAction) = unwrapped.addAction(action.action)
    @Suppress("DEPRECATION")
    fun setBoundsInParent(bounds: Rect) = unwrapped.setBoundsInParent(bounds)
}
