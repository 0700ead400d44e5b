// Stand-in for androidx.core FontProvider's query wrapper interface (R8-renamed).
package fonts

import android.database.Cursor
import android.net.Uri

interface ProviderQuery {
    fun query(uri: Uri, projection: Array<out String>?, selection: Array<out String>?): Cursor?
    fun close()
}
