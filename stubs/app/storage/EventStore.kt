// Stand-in for Google datatransport's SQLiteEventStore (R8-renamed): the calls the merged lambdas make.
package app.storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.stats.DropReason
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

class EventStore(
    private val helper: SQLiteOpenHelper,
    @JvmField val clock: Clock,
    @JvmField val config: StoreConfig,
) {
    fun interface Clock { fun getTime(): Long }

    class StoreConfig(@JvmField val cleanUpAge: Long)

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds count to the dropped events of one source and reason. */
    fun recordDropped(count: Int, reason: DropReason, logSource: String?) {
        val args = arrayOf(logSource, reason.ordinal.toString())
        val db = getDatabase()
        val known = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)
            .use { it.moveToFirst() }
        if (known) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                arrayOf<Any?>(count, logSource, reason.ordinal))
        } else {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                arrayOf<Any?>(logSource, reason.ordinal, count))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun inTransaction(block: FunctionWithThrowable<*, *>): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = (block as FunctionWithThrowable<SQLiteDatabase, Any?>).apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, block: (Cursor) -> Any?): Any? = cursor.use { block(it) }
    }
}
