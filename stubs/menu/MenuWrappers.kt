// Stand-in for appcompat's framework menu wrappers (renamed): the wrappers hand every call to
// the served MenuBuilder or SupportMenuItem they wrap.
package menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.internal.view.SupportMenuItem

class MenuWrapper(@JvmField val context: Context, @JvmField val builder: MenuBuilder) : Menu by builder

class MenuItemWrapper(@JvmField val context: Context, @JvmField val item: SupportMenuItem) : MenuItem by item
