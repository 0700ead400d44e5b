// Stand-in for a Google datatransport SQLiteEventStore cursor lambda (R8-merged; kind 4 reads the
// dropped-event rows log_source, reason, events_dropped_count into a metrics snapshot).
package app.callbacks

import android.database.Cursor
import app.builders.MetricsBuilder
import app.stats.DropReason
import app.storage.EventStore

class StoreCallback(
    private val store: EventStore,
    private val map: MutableMap<Any?, Any?>,
    private val builder: MetricsBuilder,
    private val kind: Int,
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val reason = DropReason.values().getOrElse(cursor.getInt(1)) { DropReason.REASON_UNKNOWN }
            val counts = map.getOrPut(source) { LinkedHashMap<DropReason, Long>() } as MutableMap<DropReason, Long>
            counts[reason] = (counts[reason] ?: 0L) + cursor.getLong(2)
        }
        map.forEach { (k, v) -> builder.logSources.add((k as String?) to (v as Map<DropReason, Long>)) }
        return builder.build()
    }
}
