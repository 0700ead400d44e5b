package ru.quavilio.skin_pack_for_mcpe

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import app.prefs.AppPrefs
import app.di.AppComponent
import app.gallery.dialogs.DivViewHelper
import executor.MainThreadHandler
import ru.ok.tracer.crash.report.CrashReportInitializer

/** The application class the manifest names: it builds the app-wide objects once. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The manifest's startup provider runs the crash reporter first; where the host creates no
        // providers it starts here (AppInitializer runs each initializer once).
        AppInitializer.getInstance(this).initializeComponent(CrashReportInitializer::class.java)
        component = AppComponent(DivViewHelper(1), MainThreadHandler())
        // Night mode is the user's choice in the settings; without it the app follows the system.
        if (AppPrefs.getInstance().prefs.getBoolean("PREF_NIGHT_MODE", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    companion object {
        lateinit var instance: App
        lateinit var component: AppComponent
    }
}
