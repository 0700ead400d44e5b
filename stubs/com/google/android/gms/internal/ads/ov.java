// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class ov {
    public static final Log c = new Log();
    public Connection a;
    public String b;

    public static class Connection {
        public Object k;
    }

    public static class Log {
        public void c(Throwable error, String format, Object... args) {
            android.util.Log.e("OverlayDisplay", String.format(format, args), error);
        }
    }

    /** Puts the value into the bundle under the slot's number. */
    public static void b(Object value, lv slot) {
        if (value != null) slot.b.putString(String.valueOf(slot.a), String.valueOf(value));
    }
}
