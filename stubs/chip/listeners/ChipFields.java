// Stand-in for Material Chip's private state that the merged chip pieces read directly (their
// obfuscated field accesses): the served Chip has no public accessor for these, so they are read by
// reflection on it.
package chip.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

public final class ChipFields {
    private static Field field(String name) throws NoSuchFieldException {
        Field field = Chip.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object read(Chip chip, String name) {
        try {
            return field(name).get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        return (CompoundButton.OnCheckedChangeListener) read(chip, "onCheckedChangeListener");
    }

    public static View.OnClickListener closeIconClickListener(Chip chip) {
        return (View.OnClickListener) read(chip, "onCloseIconClickListener");
    }

    public static boolean touchHelperEnabled(Chip chip) {
        return (Boolean) read(chip, "touchHelperEnabled");
    }

    public static void setCloseIconFocused(Chip chip, boolean focused) {
        try {
            field("closeIconFocused").setBoolean(chip, focused);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
