// Stand-in for DivKit's SQLite connection holder under its R8 name (not served): the open database,
// its helper, how many opened it and on which threads.
package sql

import android.database.sqlite.SQLiteDatabase

class DatabaseConnection(val openHelper: Any) {
    var database: SQLiteDatabase? = null
    var openCount = 0
    val threads: MutableSet<Thread> = HashSet()
}
