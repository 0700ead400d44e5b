// Stand-in for a library item group (R8-renamed).
package grouping

interface GroupItem

class ItemGroup {
    @JvmField val items: MutableList<GroupItem> = ArrayList()
    fun addItem(item: GroupItem) { items.add(item) }
}
