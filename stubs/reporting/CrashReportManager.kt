// Stand-in for OK Tracer's crash-report manager (not served): starts the session, writes a crash
// directory "crash_<timestamp>" for an uncaught exception, and hands stored crashes to the sender.
package reporting

import android.content.Context
import android.os.Build
import app.session.LogSource
import app.session.ReportStore
import app.session.SessionState
import androidx.core.content.pm.PackageInfoCompat
import crashreport.CrashEntry
import crashreport.EventTracker
import crashreport.ReportSender
import crashreport.ReportUploader
import crashreport.SettingsBuilder
import files.FileUtils
import pl.droidsonroids.gif.ProcessUtils
import java.io.File
import java.util.UUID

class CrashReportManager(
    private val sender: ReportSender,
    private val store: ReportStore,
    private val logSource: LogSource,
    private val tracker: EventTracker,
    private val uploader: ReportUploader,
    private val builder: SettingsBuilder,
) {
    init {
        val context: Context = sender.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        store.begin(
            SessionState(PackageInfoCompat.getLongVersionCode(info), info.versionName ?: "", UUID.randomUUID().toString(),
                ProcessUtils.getProcessName(context), 1, false)
        )
    }

    fun record(thread: Thread, error: Throwable) {
        val dir = FileUtils.tracerDir(sender.context).resolve("crashes")
            .resolve("crash_${System.currentTimeMillis()}")
        FileUtils.prepareDirectory(dir)
        dir.resolve("system_info").writeText(
            "session=${store.session}\nthread=${thread.name}\nsdk=${Build.VERSION.SDK_INT}\nmodel=${Build.MODEL}\n"
        )
        dir.resolve("stacktrace").writeText(error.stackTraceToString())
        dir.resolve("tags").writeText(logSource.collect().joinToString("\n"))
        dir.resolve("all_stacktraces").writeText(Thread.getAllStackTraces().entries.joinToString("\n\n") { (t, trace) ->
            t.name + "\n" + trace.joinToString("\n") { "\tat $it" }
        })
        dir.resolve("all_logs").writeText(tracker.logs.joinToString("\n"))
        store.setState(2)
    }

    fun send(crashes: List<CrashEntry>) {
        for (crash in crashes) {
            fun text(path: String) = File(path).takeIf { it.exists() }?.readText() ?: ""
            sender.send(
                crash.kind, File(crash.stacktracePath).readBytes(), store.session, text(crash.tagsPath).lines(),
                mapOf("system_info" to text(crash.systemInfoPath), "all_stacktraces" to text(crash.allStacktracesPath)),
                text(crash.allLogsPath).lines()
            )
            File(crash.path).deleteRecursively()
        }
    }
}
