// Stand-in for private appcompat members under their R8 names, read by reflection from the served
// classes: ActionMenuView's menu-builder callback (v) and item-click listener (A), Toolbar's menu host (H).
package androidx.appcompat.widget

import menu.MenuCallback

private fun Any.field(owner: Class<*>, name: String): Any? =
    runCatching { owner.getDeclaredField(name).apply { isAccessible = true }.get(this) }.getOrNull()

val ActionMenuView.v: MenuCallback? get() = field(ActionMenuView::class.java, "mMenuBuilderCallback") as? MenuCallback

val ActionMenuView.A: Any? get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener")

val Toolbar.H: androidx.core.view.MenuHostHelper get() = field(Toolbar::class.java, "mMenuHostHelper") as androidx.core.view.MenuHostHelper
