package app.ui.image;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a pack skin row (item_pack_skin). */
public final class ImageBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;

    public ImageBinding(ConstraintLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }
}
