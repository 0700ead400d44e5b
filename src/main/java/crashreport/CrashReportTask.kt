/*
 * Collects crash evidence left from earlier runs and forwards it in one pass driven by run, in a
 * fixed order: ANR traces from the platform's process-exit history (API 30 and up), then minidump
 * files from the per-process cache directory, then a possible upload of stored logs, then a scan
 * of the crash directory. Each phase rereads its settings from Preferences.configs and falls back
 * to defaults built from a fresh SettingsBuilder when no entry of the right type is stored.
 * reportStore.load() is called again before each read of its fields, so every decision uses
 * freshly loaded state. A thrown exception ends run early, so the final eventTracker and logSource
 * marks are only reached on a full pass.
 */
package crashreport

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.net.Uri
import android.os.Build
import diagnostics.ExitInfoLog
import E4.j_2
import policy.Policies
import preferences.Preferences
import app.presenter.FileNameComposer
import app.session.LogSource
import app.session.ReportStore
import storage.TempFiles
import widget.ProcessExits
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs as a Runnable; settingsBuilder is accepted but never stored or read by this class.
 */
internal class CrashReportTask(
    private val context: Context,
    private val reportStore: ReportStore,
    private val logSource: LogSource,
    private val eventTracker: EventTracker,
    private val reportSender: ReportSender,
    private val reportUploader: ReportUploader,
    settingsBuilder: SettingsBuilder)
    : Runnable
{
    // The steps run in sequence; an exception from a step that is not caught stops every later
    // step, including the two closing mark calls.
    override fun run() {
        // Read once here, so the trace flag used below comes from the configuration as it was when
        // run started.
        val oldReportSettings = (Preferences.configs[ConfigKeys.report] as? ReportSettings) ?: ReportSettings(SettingsBuilder())

        // Send ANR traces recorded in ApplicationExitInfo
        if (oldReportSettings.traceEnabled && Build.VERSION.SDK_INT >= 30) {
            // The history read failing is caught below and turns into null, which skips the whole
            // ANR phase without affecting the later phases.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val exitInfoList = try {
                ProcessExits.historicalReasons(activityManager)
            } catch (e: Exception) {
                // Skip exit info reports when the history can't be read
                null
            }

            if (exitInfoList != null) {
                // The result of this call is compared with each exit record's processName, so
                // records from any other process are skipped.
                val processName = pl.droidsonroids.gif.i_2.h(context)

                for (exitInfo in exitInfoList) {
                    // Only exits whose reason is REASON_ANR are handled; every other exit reason
                    // is ignored without logging.
                    if (exitInfo.reason != ApplicationExitInfo.REASON_ANR) {
                        continue
                    }

                    if (exitInfo.processName != processName) {
                        ExitInfoLog.logSkipped(exitInfo)
                        continue
                    }

                    // Exits recorded before clearedAt are logged as handled and not sent again, so
                    // one exit is not reported twice across runs.
                    reportStore.load()
                    val clearedAt = reportStore.clearedAt
                    if (exitInfo.timestamp < clearedAt) {
                        ExitInfoLog.logHandled(exitInfo)
                        continue
                    }

                    var trace: ByteArray?
                    try {
                        // The stream may be null; use closes it after reading, and a read failure
                        // is turned into null so it counts the same as an empty trace.
                        trace = exitInfo.traceInputStream?.use { it.readBytes() }
                    } catch (e: Exception) {
                        trace = null
                    }

                    if (trace == null || trace.isEmpty()) {
                        ExitInfoLog.logEmpty(exitInfo)
                        continue
                    }

                    ExitInfoLog.logHandled(exitInfo)

                    reportStore.load()

                    // With no session loaded, the trace is skipped without calling setState, even
                    // though it was already logged as handled above.
                    val session = reportStore.session
                    if (session == null) {
                        continue
                    }

                    // mark is called before previousLogs is read; a null result throws and ends
                    // run.
                    eventTracker.mark(3)

                    val prevLogs = eventTracker.previousLogs
                    if (prevLogs == null) {
                        throw IllegalStateException("Cannot get prev logs after clear")
                    }

                    reportSender.send(4, trace, session, logSource.collect(), emptyMap(), prevLogs)

                    reportStore.setState(3)
                }
            }
        }

        // Send minidump reports
        if ((Preferences.configs[ConfigKeys.report] as? ReportSettings ?: ReportSettings(SettingsBuilder())).minidumpEnabled) {
            // The directory name becomes "tracer" for the package's own process and otherwise
            // "tracer-" plus the escaped name, e.g. "com.app:sync" turns into
            // "tracer-com.app-sync".
            val processName = pl.droidsonroids.gif.i_2.h(context)

            val name = if (processName == context.packageName) {
                "tracer"
            } else {
                "tracer-" + Uri.encode(processName.replace(':', '-'))
            }

            val cacheDir = context.cacheDir
            // Resolves to <cacheDir>/<name>/minidump.
            val dir = File(cacheDir, name).resolve("minidump")
            if (dir.exists()) {
                val minidumpFiles = dir.listFiles()
                if (minidumpFiles != null && minidumpFiles.isNotEmpty()) {
                    // A missing session leaves every minidump file on disk untouched for a later
                    // run.
                    reportStore.load()
                    val session = reportStore.session
                    if (session != null) {
                        for (file in minidumpFiles) {
                            val trace: ByteArray
                            try {
                                // Each file is deleted right after it is read and before sending,
                                // so a failed send does not retry it; a read or delete failure
                                // skips the file.
                                trace = file.readBytes()
                                TempFiles.delete(file)
                            } catch (e: Exception) {
                                continue
                            }

                            // An empty file was already deleted above, so it is dropped for good.
                            if (trace.isEmpty()) {
                                continue
                            }

                            val stacktraceLogs = logSource.collect()

                            eventTracker.mark(3)

                            val prevLogs = eventTracker.previousLogs
                            if (prevLogs == null) {
                                throw IllegalStateException("Cannot get prev logs after clear")
                            }

                            reportSender.send(3, trace, session, stacktraceLogs, emptyMap(), prevLogs)

                            reportStore.setState(4)
                        }
                    }
                }
            }
        }

        val storageSettings = (Preferences.configs[ConfigKeys.retention] as? RetentionSettings) ?: RetentionSettings(SettingsBuilder())

        reportStore.load()

        val session = reportStore.session
        if (session != null) {
            // When the retention policy is disabled, no logs are uploaded even if a session
            // exists.
            val logs = if (!Policies.isDisabled(ConfigKeys.retention)) {
                val settings = (Preferences.configs[ConfigKeys.retention] as? RetentionSettings) ?: RetentionSettings(SettingsBuilder())

                reportStore.load()
                var recentLogs = j_2.G0(1, reportStore.logCount)
                // A small batch waits until the upload interval has passed
                if (recentLogs.isNotEmpty() && recentLogs.size < 10) {
                    reportStore.load()
                    val lastSentAt = reportStore.lastSentAt
                    val currentTime = System.currentTimeMillis()
                    // A maxAgeMillis of Long.MAX_VALUE holds small batches back indefinitely; e.g.
                    // maxAgeMillis 60000, lastSentAt 1000000 and now 1030000 give 1060000 >
                    // 1030000, so the batch waits.
                    if (settings.maxAgeMillis >= Long.MAX_VALUE || lastSentAt + settings.maxAgeMillis > currentTime) {
                        recentLogs = emptyList()
                    }
                }
                recentLogs
            } else {
                emptyList()
            }

            if (logs.isNotEmpty()) {
                try {
                    // Upload failures are swallowed so the crash directory scan below still runs.
                    reportUploader.upload(session, logs, reportStore)
                } catch (e: Exception) {
                }
            }
        }

        val reportSettings = (Preferences.configs[ConfigKeys.report] as? ReportSettings) ?: SettingsBuilder().build()

        var crashes: List<CrashEntry> = emptyList()

        // Paths are built from the sender's context here, using the same naming rule as the
        // minidump phase, with a "crashes" subdirectory.
        val senderContext = reportSender.context
        val processName = pl.droidsonroids.gif.i_2.h(senderContext)
        val name = if (processName != senderContext.packageName) {
            "tracer-" + Uri.encode(processName.replace(':', '-'))
        } else {
            "tracer"
        }
        val cd = File(senderContext.cacheDir, name).resolve("crashes")
        if (cd.exists()) {
            val crashData = cd.listFiles()
            if (crashData != null && crashData.isNotEmpty()) {
                val crashList = ArrayList<CrashEntry>()
                for (crashDir in crashData) {
                    val entry: CrashEntry
                    try {
                        // Directory names have the form "<kind>_<timestamp>"
                        val dirName = crashDir.name
                        // Only the first underscore splits the name: for "<kind>_12345", "12345"
                        // becomes the timestamp, and a suffix that is not a number makes toLong
                        // throw.
                        val delimiter = dirName.indexOf('_')
                        if (delimiter < 0) {
                            throw IllegalStateException("Malformed directory name $dirName")
                        }
                        val typeString = dirName.substring(0, delimiter)
                        val type = FileNameComposer.parseKind(typeString)
                        val timestampString = dirName.substring(delimiter + 1)
                        val timestamp = timestampString.toLong()
                        // system_info and stacktrace must exist; the tags, all_stacktraces and
                        // all_logs paths are recorded without checking that they exist.
                        val systemInfoFile = crashDir.resolve("system_info")
                        if (!systemInfoFile.exists()) {
                            throw IllegalStateException("No system info file")
                        }

                        val stacktraceFile = crashDir.resolve("stacktrace")
                        if (!stacktraceFile.exists()) {
                            throw IllegalStateException("No stacktrace file")
                        }

                        val tagsFile = crashDir.resolve("tags")
                        val allStacktracesFile = crashDir.resolve("all_stacktraces")
                        val allLogsFile = crashDir.resolve("all_logs")
                        entry = CrashEntry(timestamp, type, crashDir.path, systemInfoFile.path, tagsFile.path, stacktraceFile.path, allStacktracesFile.path, allLogsFile.path)
                    } catch (e: Exception) {
                        // A malformed entry is deleted from disk, and the exception is rethrown
                        // out of run, so later entries and the final marks are not processed in
                        // this pass.
                        crashDir.deleteRecursively()
                        throw e
                    }
                    crashList.add(entry)
                }

                if (crashList.isNotEmpty()) {
                    val settings = (Preferences.configs[ConfigKeys.report] as? ReportSettings) ?: ReportSettings(SettingsBuilder())
                    var maxCrashReports = settings.maxCrashReports
                    // A configured limit of zero or below is raised to 1, so at least one crash
                    // entry is kept.
                    maxCrashReports = if (maxCrashReports < 1) 1 else maxCrashReports

                    val currentTime = System.currentTimeMillis()

                    val settings2 = (Preferences.configs[ConfigKeys.report] as? ReportSettings) ?: ReportSettings(SettingsBuilder())
                    val retentionSeconds = settings2.crashDirectoryRetentionSeconds
                    val retentionMillis = TimeUnit.SECONDS.toMillis(retentionSeconds)
                    // e.g. a retention of 3600 seconds gives 3600000 ms, so outdatedTime is one
                    // hour before currentTime.
                    val outdatedTime = currentTime - retentionMillis
                    if (crashList.size > 1) {
                        crashList.sortWith(CrashEntryOrder(1))
                    }

                    // Entries are removed from the front of the sorted list, and their directories
                    // deleted, until the count fits; e.g. 5 entries with a limit of 3 lose the
                    // first two.
                    while (crashList.size > maxCrashReports) {
                        val crash = crashList.removeAt(0)
                        File(crash.path).deleteRecursively()
                    }

                    while (crashList.isNotEmpty() && crashList.last().timestamp < outdatedTime) {
                        val crash = crashList.removeAt(0)
                        File(crash.path).deleteRecursively()
                    }

                    crashes = crashList
                }
            }
        }

        if (crashes.isNotEmpty()) {
            // Only the entries that survived trimming are handed to flush, and flush is not called
            // when none survive.
            SettingsBuilder.flush(crashes)
        }

        // Reached only when no earlier step threw.
        eventTracker.mark(4)
        logSource.mark(3)
    }
}
