// Stand-in for androidx.core PopupWindowCompat's API 23 helpers (R8-renamed).
package compat

import android.widget.PopupWindow

object PopupWindowApi23 {
    @JvmStatic fun setOverlapAnchor(window: PopupWindow, overlapAnchor: Boolean) { window.overlapAnchor = overlapAnchor }
    @JvmStatic fun setWindowLayoutType(window: PopupWindow, layoutType: Int) { window.windowLayoutType = layoutType }
}
