// Stand-in for appcompat's support menu and its framework wrappers (renamed): the wrappers hand
// every call to the wrapped support menu or item.
package menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import support.SupportMenuItem

abstract class MenuBuilder : Menu

class MenuWrapper(@JvmField val context: Context, @JvmField val builder: MenuBuilder) : Menu by builder

class MenuItemWrapper(@JvmField val context: Context, @JvmField val item: SupportMenuItem) : MenuItem by item
