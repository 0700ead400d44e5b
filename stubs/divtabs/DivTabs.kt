// Stand-in for DivKit's tabs adapter and items (not served; R8-renamed): each item's div carries a
// click action, run through the action binder when enabled.
package divtabs

import expressions.Expression

class Action(@JvmField val isEnabled: Expression, @JvmField val details: Any?)

class TabDiv(@JvmField val action: Action?)

class TabItem(@JvmField val div: TabDiv)

class DivView(@JvmField val actionHandler: Any?)

class BindingContext(@JvmField val divView: DivView, @JvmField val resolver: Any?)

fun interface ActionBinder {
    fun handleAction(divView: DivView, resolver: Any?, action: Action, reason: String, actionUid: String?, handler: Any?)
}

class ClickHandler(@JvmField val context: BindingContext, @JvmField val actionBinder: ActionBinder)

class TabsAdapter(@JvmField val pager: androidx.viewpager.widget.ViewPager, @JvmField val clickHandler: ClickHandler)
