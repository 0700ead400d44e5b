/*
 * Builds a lookup table sized to the number of BorderStyle constants, mapping ordinals 0, 1 and 2
 * to case labels 1, 2 and 3; any further entries stay 0.
 */
package div.border;

import model.BorderStyle;

public abstract class BorderStyleSwitchMap {

    public static final int[] $SwitchMap$model$BorderStyle;

    static {
        int[] is = new int[BorderStyle.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$BorderStyle = is;
    }
}
