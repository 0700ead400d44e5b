// Stand-in for androidx.core InputContentInfoCompat's impl interface (R8-renamed).
package app.content

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoImpl {
    fun requestPermission()
    fun unwrap(): Any?
    fun getDescription(): ClipDescription
    fun contentUri(): Uri
    fun linkUri(): Uri?
}
