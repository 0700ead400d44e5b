// Stand-in for OK Tracer's crash-report configuration builder and its TracerCrashReport companion
// (not served): default settings, committed to core.Preferences; the companion holds the manager.
package crashreport

import reporting.CrashReportManager

class SettingsBuilder {
    var traceEnabled = true
    var minidumpEnabled = true
    var maxCrashReports = 10
    var crashDirectoryRetentionSeconds = 7 * 24 * 3600L
    var maxAgeMillis = 24 * 3600 * 1000L

    fun build() = ReportSettings(this)

    fun commit() {
        core.Preferences.all()[CrashReportKeys.key] = build()
        core.Preferences.all()[ConfigKeys.retention] = RetentionSettings(this)
    }

    companion object {
        @JvmStatic
        var manager: CrashReportManager? = null

        @JvmStatic
        fun flush(crashes: List<CrashEntry>) {
            manager?.send(crashes)
        }
    }
}

class ReportSettings(builder: SettingsBuilder) {
    val traceEnabled = builder.traceEnabled
    val minidumpEnabled = builder.minidumpEnabled
    val maxCrashReports = builder.maxCrashReports
    val crashDirectoryRetentionSeconds = builder.crashDirectoryRetentionSeconds
}

class RetentionSettings(builder: SettingsBuilder) {
    val maxAgeMillis = builder.maxAgeMillis
}

object ConfigKeys {
    const val report = "crash_report"
    const val retention = "crash_report_logs"
}

object CrashReportKeys {
    const val key = ConfigKeys.report
}
