// Stand-in for Google datatransport's ClientMetrics builder (R8-renamed).
package app.builders

import app.stats.MetricsSnapshot

class MetricsBuilder(capacity: Int, frozen: Boolean) {
    var window: Any? = null
    var logSources: MutableList<Any?> = ArrayList(capacity)
    var globalMetrics: Any? = null
    var appNamespace: String = ""

    @Suppress("UNCHECKED_CAST")
    fun build(): MetricsSnapshot = MetricsSnapshot(
        logSources.filterIsInstance<Pair<String?, Map<app.stats.DropReason, Long>>>().toMap(), appNamespace)
}
