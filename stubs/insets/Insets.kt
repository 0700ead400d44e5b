// Stand-in for androidx.core's OnApplyWindowInsetsListener and WindowInsetsCompat wrapper (R8-renamed),
// built over the served WindowInsetsCompat.
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

class WindowInsetsWrapper(@JvmField val insets: WindowInsetsCompat) {
    @JvmField val impl = Impl()

    fun topInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    inner class Impl {
        fun isConsumed(): Boolean = insets.isConsumed
    }

    override fun equals(other: Any?) = other is WindowInsetsWrapper && other.insets == insets
    override fun hashCode() = insets.hashCode()
}

interface InsetsListener {
    fun applyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
