/*
 * Captures a color picker view, an int value and a branch index so that the value can be handed to
 * the view's k method later, when this Runnable is run.
 */
package colorpicker.util;

import io.github.japskiddin.colorpickerview.ColorPickerView;

public final class ColorPickerUpdater implements Runnable {

    public final ColorPickerView colorPickerView;
    public final int value;
    public final int index;

    public ColorPickerUpdater(ColorPickerView colorPickerView, int value, int index) {
        this.index = index;
        this.colorPickerView = colorPickerView;
        this.value = value;
    }

    @Override
    public final void run() {
        ColorPickerView view = this.colorPickerView;
        int value = this.value;
        // Both branches make the same call with the stored value, so index only picks which branch
        // runs; an IllegalAccessException thrown by k is printed and swallowed rather than
        // propagated to whoever runs this.
        switch (this.index) {
            case 0:
                view.getClass();
                try {
                    view.k(value);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                view.getClass();
                try {
                    view.k(value);
                    return;
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
