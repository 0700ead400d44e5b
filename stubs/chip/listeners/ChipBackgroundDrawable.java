// Stand-in for Material's ChipDrawable in its TextDrawableDelegate role (renamed): a drawable told that
// its text size changed.
package chip.listeners;

import android.graphics.drawable.Drawable;

import com.google.android.material.internal.i_2;

public abstract class ChipBackgroundDrawable extends Drawable implements i_2 {
    public abstract void updateSize();
}
