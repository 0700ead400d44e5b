// Stand-in for androidx.core ViewCompat's static helpers (R8-renamed); hands on to the served ViewCompat.
package widget

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

object ViewTags {
    @JvmStatic
    fun setAccessibilityDelegate(view: View, delegate: androidx.core.view.AccessibilityDelegateCompat?) =
        ViewCompat.setAccessibilityDelegate(view, delegate)

    @JvmStatic
    fun receiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)

    @JvmStatic
    fun offsetLeftAndRight(view: View, offset: Int) = ViewCompat.offsetLeftAndRight(view, offset)
}
