// Stand-in for Google datatransport's client-metrics types (R8-renamed): drop reasons and the metrics snapshot.
package app.stats

enum class DropReason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }

/** Dropped-event counts per log source, with the app namespace they were read for. */
class MetricsSnapshot(@JvmField val droppedBySource: Map<String?, Map<DropReason, Long>>, @JvmField val appNamespace: String) {
    companion object {
        @JvmField
        val defaultInstance = MetricsSnapshot(emptyMap(), "")
    }
}
