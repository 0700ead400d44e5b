package app.ui.picker;

import android.view.View;

/** A row of one view besides its root: a skin part (item_skin_part) or a font name. */
public final class PickerBinding {
    public final View root;
    public final View image;

    public PickerBinding(View root, int kind, View image) {
        this.root = root;
        this.image = image;
    }
}
