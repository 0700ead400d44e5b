// Stand-in for androidx.core's Insets.Api29Impl (library internal): builds platform Insets.
package app.graphics;

import android.graphics.Insets;

public final class PlatformInsets {
    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
