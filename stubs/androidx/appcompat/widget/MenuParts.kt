// Stand-in for appcompat internals (R8-renamed, not public API): the menu-item hover listener i0_2
// and the marker G0_2 of the merged toolbar callbacks.
package androidx.appcompat.widget

import menu.MenuEntry
import menu.MenuModel

interface i0_2 {
    fun a(menu: MenuModel, item: MenuEntry)
    fun j(menu: MenuModel, item: MenuEntry)
}

interface G0_2
