// Stand-in for DivKit's tab title views (not served; R8-renamed): a tab, the listener, and the
// titles layout with its items and listener.
package tabs

class Tab(@JvmField val position: Int)

interface TabSelectedListener {
    fun onTabSelected(event: Tab)
    fun onTabReselected(event: Tab)
}

class TabTitlesLayout {
    @JvmField var titlesListener: Any? = null
    @JvmField var tabItems: List<Any?>? = null
}
