// Stand-in for DivKit's storage database helper and statement (not served; R8-renamed).
package storage

import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.internal.ads.Tu

open class DatabaseHelper(@JvmField val database: SQLiteDatabase) {
    open fun close() = database.close()
}

fun interface Statement {
    fun execute(database: Tu)
}
