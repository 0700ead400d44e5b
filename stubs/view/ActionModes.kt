// Stand-in for appcompat's action-mode support (renamed): the support ActionMode and the
// framework ActionMode wrapper around it.
package view

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View

abstract class SupportActionMode {
    abstract fun finish()
    abstract fun getMenu(): Menu
    abstract fun getTitle(): CharSequence?
    abstract fun setTitle(title: CharSequence?)
}

class ActionModeWrapper(@JvmField val context: Context, @JvmField val mode: SupportActionMode) : ActionMode() {
    override fun setTitle(title: CharSequence?) = mode.setTitle(title)
    override fun setTitle(resId: Int) = mode.setTitle(context.getString(resId))
    override fun setSubtitle(subtitle: CharSequence?) {}
    override fun setSubtitle(resId: Int) {}
    override fun setCustomView(view: View?) {}
    override fun invalidate() {}
    override fun finish() = mode.finish()
    override fun getMenu(): Menu = mode.getMenu()
    override fun getTitle(): CharSequence? = mode.getTitle()
    override fun getSubtitle(): CharSequence? = null
    override fun getCustomView(): View? = null
    override fun getMenuInflater(): MenuInflater = MenuInflater(context)
}
