// Stand-in for androidx.core InputConnectionCompat.OnCommitContentListener (R8-renamed).
package app.input

import android.os.Bundle
import app.listeners.BackgroundPickerListener

interface ContentCommitListener {
    fun commitContentCompat(contentInfo: BackgroundPickerListener, flags: Int, bundle: Bundle?): Boolean
}
