// Stand-in for a pager state listener interface (R8-renamed).
package listeners

interface StateListener {
    fun onStateChanged(state: Int)
    fun onSelected(state: Int)
    fun onScrolled(position: Int, positionOffset: Float)
}
