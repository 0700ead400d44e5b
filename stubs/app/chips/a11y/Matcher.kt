// Stand-in for a DivKit internal (DivKit is not served here): TransientView (a view's nested transient state).
package app.chips.a11y

import android.view.View

interface Matcher {
    fun acquire(view: View)
    fun isActive(): Boolean
    fun release(view: View)
}
