package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of R.layout.dialog_counter: the colour-code input dialog. */
public final class PickerBinding {
    public final LinearLayout root;
    public final FrameLayout add;
    public final AppCompatImageView button;
    public final EditText input;
    public final AppCompatImageView minus;
    public final ImageView plus;

    public PickerBinding(LinearLayout root, FrameLayout add, AppCompatImageView button, EditText input,
            AppCompatImageView minus, ImageView plus) {
        this.root = root;
        this.add = add;
        this.button = button;
        this.input = input;
        this.minus = minus;
        this.plus = plus;
    }
}
