package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import v4.ServiceLocator;

/** The app's debug log: lines go to logcat, and are kept for the debug log view while it is on. */
public final class AppLog {
    public static final List<String> lines = new ArrayList<>();

    private AppLog() {
    }

    public static void log(String message) {
        Log.i("SkinPack", message);
        if (ServiceLocator.logSettings.settings().enabled) {
            synchronized (lines) {
                lines.add(message);
            }
        }
    }

    public static void debug(String message) {
        log(message);
    }
}
