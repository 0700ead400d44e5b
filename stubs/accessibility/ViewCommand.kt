// Stand-in for androidx.core's AccessibilityViewCommand (R8-renamed).
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
