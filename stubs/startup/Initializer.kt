// Stand-in for OK Tracer's initializer contract (not served): an androidx.startup Initializer whose
// work is done in initialize(), so InitializationProvider starts it and its dependencies.
package startup

import android.content.Context

interface Initializer<T : Any> : androidx.startup.Initializer<T> {
    fun initialize(context: Context): T

    override fun create(context: Context): T = initialize(context)
}
