// R8 name of the served CoordinatorLayout.LayoutParams.
package layout

typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
