/*
 * Holds three fixed attribute id arrays, with three, three and ten entries, as public static
 * fields shared by every caller.
 */
package colorpicker.util;

public abstract class StyleableAttrs {

    public static final int[] hueAttrs = new int[]{2130903162, 2130903166, 2130904054};
    public static final int[] alphaAttrs = new int[]{2130903163, 2130903167, 2130904055};
    public static final int[] paletteAttrs = new int[]{2130903058, 2130903423, 2130903542, 2130903543, 2130903662, 2130903978, 2130904004, 2130904052, 2130904056, 2130904057};

}
