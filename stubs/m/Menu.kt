// Stand-in for appcompat's menu internals (R8-renamed): the menu j_2 (a platform Menu whose root
// k() is itself unless it is a submenu), MenuPresenter.Callback (t_2) and MenuBuilder.Callback (h).
package m

import android.view.Menu
import android.view.MenuItem

abstract class j_2 : Menu {
    open fun k(): j_2 = this
}

interface t_2 {
    fun a(menu: j_2, onFinishing: Boolean)
    fun j(menu: j_2): Boolean
}

interface h {
    fun l(menu: j_2, menuItem: MenuItem): Boolean
    fun g(menu: j_2)
}
