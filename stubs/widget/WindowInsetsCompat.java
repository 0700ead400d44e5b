// Stand-in for androidx.core's WindowInsetsCompat (renamed): the platform insets by type mask.
package widget;

import android.view.WindowInsets;

import app.graphics.InsetsCompat;

public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(null);

    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public InsetsCompat getInsets(int typeMask) {
            return insets == null ? InsetsCompat.NONE : InsetsCompat.fromInsets(insets.getInsets(typeMask));
        }
    }
}
