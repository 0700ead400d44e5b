/*
 * Keeps an ARGB int alongside its eight-digit uppercase hex form, alpha first, computed once in
 * the constructor.
 */
package colorpicker.util;

import android.graphics.Color;

import java.util.Locale;

/**
 * Formatter for ARGB int color value to hex string
 */
public final class ArgbHexFormatter {

    public final int argb;
    public final String hex;

    public ArgbHexFormatter(int argb) {
        this.argb = argb;
        int a = android.graphics.Color.alpha(argb);
        int r = android.graphics.Color.red(argb);
        int g = android.graphics.Color.green(argb);
        int b = android.graphics.Color.blue(argb);
        // Each channel is 0 to 255 and %02X pads it to two digits, so 0xFF0A8000 yields "FF0A8000"
        // and the string is always eight characters long.
        this.hex = String.format(Locale.getDefault(), "%02X%02X%02X%02X", a, r, g, b);
        Color.alpha(argb);
        Color.red(argb);
        Color.green(argb);
        Color.blue(argb);
    }
}
