// Stand-in for a library view whose layout is requested again later (R8-renamed).
package widget

import android.content.Context
import android.widget.FrameLayout

open class LayoutView(context: Context) : FrameLayout(context)
