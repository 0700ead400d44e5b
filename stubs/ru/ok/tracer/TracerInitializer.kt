// Stand-in for OK Tracer's core initializer (not served): keeps the application context for the
// tracer features that start after it.
package ru.ok.tracer

import android.content.Context
import core.TracerConfiguration
import startup.Initializer

class TracerInitializer : Initializer<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun initialize(context: Context): Any {
        TracerConfiguration.context = context.applicationContext ?: context
        return TracerConfiguration
    }
}
