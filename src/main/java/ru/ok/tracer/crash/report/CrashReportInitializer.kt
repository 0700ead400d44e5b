/*
 * Runs at app startup after TracerInitializer and sets up crash reporting. It makes sure
 * crash-report settings are stored in Preferences, and it may set up native minidump capture in a
 * cache folder for each process. It then builds one set of collaborators, used both by the
 * CrashReportManager kept on SettingsBuilder and by a CrashReportTask queued on TaskQueue. The
 * manager is assigned before the task is queued, and both share the same instances.
 */
package ru.ok.tracer.crash.report

import android.content.Context
import android.net.Uri
import core.Preferences
import crashreport.CrashReportKeys
import crashreport.CrashReportRegistrar
import crashreport.CrashReportTask
import crashreport.EventTracker
import crashreport.ReportSender
import crashreport.ReportSettings
import crashreport.ReportUploader
import crashreport.SettingsBuilder
import files.FileUtils
import pl.droidsonroids.gif.ProcessUtils
import reporting.CrashReportManager
import ru.ok.tracer.TracerInitializer
import ru.ok.tracer.minidump.Minidump
import startup.Initializer
import utils.Registry
import utils.TaskQueue
import java.io.File

class CrashReportInitializer : Initializer<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TracerInitializer::class.java)
    }

    override fun initialize(context: Context): Any {
        // If nothing of type ReportSettings is stored under the key, a default builder is
        // committed first. If the stored value still isn't ReportSettings when read again,
        // settings are built from a fresh builder.
        if (Preferences.all()[CrashReportKeys.key] !is ReportSettings) {
            SettingsBuilder().commit()
        }

        val settings = Preferences.all()[CrashReportKeys.key] as? ReportSettings
            ?: ReportSettings(SettingsBuilder())

        if (settings.minidumpEnabled) {
            try {
                val processName = ProcessUtils.getProcessName(context)
                // The main process uses "tracer". A process named "app:remote" becomes
                // "tracer-app-remote", because the colon is replaced and Uri.encode leaves
                // letters, dots and hyphens as they are.
                val minidumpDirPath = if (processName == context.packageName) {
                    "tracer"
                } else {
                    "tracer-" + Uri.encode(processName.replace(':', '-'))
                }
                val dir = File(context.cacheDir, minidumpDirPath).resolve("minidump")
                FileUtils.prepareDirectory(dir)
                Minidump.init(dir.path)
            } catch (e: Throwable) {
                // Minidump setup errors are ignored.
            }
        }

        val reportStore = Preferences.stateStorage
        val logSource = Preferences.tagsStorage
        val reportSender = ReportSender(context)
        val eventTracker = EventTracker(context)
        val settingsBuilder = SettingsBuilder()
        val reportUploader = ReportUploader()

        SettingsBuilder.manager = CrashReportManager(
            reportSender,
            reportStore,
            logSource,
            eventTracker,
            reportUploader,
            settingsBuilder
        )

        TaskQueue.execute(
            CrashReportTask(
                context,
                reportStore,
                logSource,
                eventTracker,
                reportSender,
                reportUploader,
                settingsBuilder
            )
        )

        Registry.register(CrashReportRegistrar())

        // The SettingsBuilder companion object itself is the initializer's result.
        return SettingsBuilder
    }
}
