// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its R8 name: statements and queries.
package sqlite

import android.database.Cursor

interface SqlDatabase {
    fun execSql(sql: String)
    fun query(sql: String): Cursor
}
