// Stand-in for Google datatransport's uploader and startup scheduler (R8-renamed).
package app.scheduling

import app.contexts.EventContext

class MetricsUploader(@JvmField val store: Any?)

fun interface WorkScheduler {
    fun schedule(context: EventContext, attempt: Int, force: Boolean)
}

class StartupScheduler(@JvmField val eventStore: Any?, @JvmField val workScheduler: WorkScheduler)
