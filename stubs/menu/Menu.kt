// Stand-in for appcompat's menu internals (R8-renamed): the menu, an item, the callbacks of a menu
// (MenuBuilder.Callback and MenuPresenter.Callback merged under one name: each implementer
// overrides its own), and the cascading popup's open menus.
package menu

import android.os.Handler
import android.view.Menu
import android.os.Looper
import android.view.MenuItem

abstract class MenuModel : Menu

open class MenuEntry

interface MenuCallback {
    fun onModeChange(menu: MenuModel) {}
    fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean = false
    fun onSubMenuOpened(menu: MenuModel): Boolean = false
    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {}
}

class MenuInfo(@JvmField val menu: MenuModel)

class CascadingPopup {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val menuInfos: MutableList<Any?> = ArrayList()
}
