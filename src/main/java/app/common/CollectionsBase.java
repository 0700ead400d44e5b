package app.common;

import android.util.Log;

import java.util.Collections;
import java.util.Set;

import app.prefs.AppPrefs;

/** Shared statics (R8-merged): the singleton set of the set factories, the ad-free check, the ads log and the transport log. */
public abstract class CollectionsBase {

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /** No ads once pro is active or a purchase removed them. */
    public static boolean isAdFree() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.proActive || prefs.adsRemoved;
    }

    public static void logInfo(String message) {
        logging.AppLog.log(message);
    }

    /** The transport log's tag for a component. */
    public static String logTag(String component) {
        return "TRuntime." + component;
    }

    public static void logError(String component, String message, Throwable error) {
        String tag = logTag(component);
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, error);
    }

    public static void logDebug(String component, String format, Object arg) {
        String tag = logTag(component);
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg));
    }
}
