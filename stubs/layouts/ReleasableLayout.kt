// Stand-in for DivKit's releasable container layout (R8-renamed): a FrameLayout with the visitor
// that releases each child view.
package layouts

import android.content.Context
import android.widget.FrameLayout

open class ReleasableLayout(context: Context) : FrameLayout(context) {
    @JvmField var releaseViewVisitor: Any? = null
}
