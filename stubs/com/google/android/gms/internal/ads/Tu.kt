// Stand-in for a merged library wrapper (R8-renamed) around DivKit's storage helper: the database
// that statements run on.
package com.google.android.gms.internal.ads

import android.database.sqlite.SQLiteDatabase
import storage.DatabaseHelper

class Tu(private val helper: DatabaseHelper) : java.io.Closeable {
    val database: SQLiteDatabase get() = helper.database

    fun execSql(sql: String, args: Array<Any?> = emptyArray()) = database.execSQL(sql, args)

    override fun close() {}
}
