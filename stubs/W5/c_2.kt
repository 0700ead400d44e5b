// Stand-in for androidx.core FontProvider's content query wrapper interface (R8-renamed).
package W5

import android.database.Cursor
import android.net.Uri

interface c_2 {
    fun m(uri: Uri, projection: Array<String?>?, selection: Array<String?>?): Cursor?
    fun close()
}
