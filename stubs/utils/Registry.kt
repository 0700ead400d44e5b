// Stand-in for OK Tracer's feature registry (not served): keeps and registers each feature.
package utils

import crashreport.CrashReportRegistrar

object Registry {
    private val registered = mutableListOf<CrashReportRegistrar>()

    @JvmStatic
    @Synchronized
    fun register(registrar: CrashReportRegistrar) {
        registered.add(registrar)
        registrar.register()
    }
}
