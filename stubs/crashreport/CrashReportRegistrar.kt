// Stand-in for OK Tracer's crash-handler registration (not served): records an uncaught exception
// through the crash-report manager, then hands it to the handler that was there before.
package crashreport

class CrashReportRegistrar {
    fun register() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                SettingsBuilder.manager?.record(thread, error)
            } catch (ignored: Throwable) {
            }
            previous?.uncaughtException(thread, error)
        }
    }
}
