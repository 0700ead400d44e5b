// Stand-in for OK Tracer's feature-configuration registry (not served): configs by key, and the
// crash reporter's session store and tag log.
package core

import app.session.LogSource
import app.session.ReportStore
import java.util.concurrent.ConcurrentHashMap

object Preferences {
    private val configs = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun all(): MutableMap<String, Any> = configs

    @JvmStatic
    val stateStorage: ReportStore by lazy { ReportStore(TracerConfiguration.context) }

    @JvmStatic
    val tagsStorage: LogSource by lazy { LogSource() }
}
