// Stand-in for appcompat's CascadingMenuPopup delayed submenu task (R8-renamed): closes the
// following submenu before the hovered item is shown.
package holders

import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel

class DelayedTask(
    private val owner: Any?,
    private val nextInfo: MenuInfo?,
    private val item: MenuEntry,
    private val menu: MenuModel,
    private val kind: Int,
) : Runnable {
    @JvmField var ran = false

    override fun run() {
        ran = true
    }
}
