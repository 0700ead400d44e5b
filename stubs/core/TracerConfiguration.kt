// Stand-in for OK Tracer's global configuration (not served): the application context that
// TracerInitializer sets.
package core

import android.content.Context

object TracerConfiguration {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun ensureInitialized() {
        check(::context.isInitialized) { "Tracer is not initialized" }
    }
}
