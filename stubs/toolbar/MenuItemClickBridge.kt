// Stand-in for appcompat Toolbar's menu-item click bridge (R8-renamed): the toolbar it belongs to.
package toolbar

class MenuItemClickBridge(@JvmField val toolbar: Any?)
