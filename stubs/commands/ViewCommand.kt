// Stand-in for androidx.core's AccessibilityViewCommand under a second R8 name.
package commands

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
