// Stand-in for an AppMetrica crash filter (obfuscated internal): whether the SDK itself threw.
package io.appmetrica.analytics.impl;

public final class h2_2 {
    public static boolean a(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith("io.appmetrica.analytics")) return true;
            }
        }
        return false;
    }
}
