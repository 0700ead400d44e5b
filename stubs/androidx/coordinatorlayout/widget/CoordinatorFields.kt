// Stand-in for CoordinatorLayout's private inset state under its R8 names: the last insets seen
// (o, kept beside the view) and whether the status-bar background is drawn (p, its own field).
package androidx.coordinatorlayout.widget

import insets.WindowInsetsWrapper
import java.util.WeakHashMap

private val lastInsets = WeakHashMap<CoordinatorLayout, WindowInsetsWrapper?>()

var CoordinatorLayout.o: WindowInsetsWrapper?
    get() = lastInsets[this]
    set(value) { lastInsets[this] = value }

var CoordinatorLayout.p: Boolean
    get() = flag().getBoolean(this)
    set(value) = flag().setBoolean(this, value)

private fun flag() = CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }
