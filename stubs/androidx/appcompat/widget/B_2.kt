// Stand-in for appcompat's AppCompatPopupWindow (R8-renamed).
package androidx.appcompat.widget

import android.content.Context
import android.widget.PopupWindow

open class B_2(context: Context) : PopupWindow(context)
