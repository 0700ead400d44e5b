package skinview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a skin gallery row (item_skin). */
public final class SkinItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView skinImage;
    public final AppCompatImageView compositeImage;
    public final AppCompatImageView optionsButton;
    public final AppCompatImageView placeholder;
    public final LinearLayout actionsLayout;

    public SkinItemBinding(ConstraintLayout root, AppCompatImageView skinImage, AppCompatImageView compositeImage,
                               AppCompatImageView optionsButton, AppCompatImageView placeholder, LinearLayout actionsLayout, int kind) {
        this.root = root;
        this.skinImage = skinImage;
        this.compositeImage = compositeImage;
        this.optionsButton = optionsButton;
        this.placeholder = placeholder;
        this.actionsLayout = actionsLayout;
    }
}
