package helper;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of the generated bindings (androidx ViewBindings). */
public final class ViewBinder {

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
