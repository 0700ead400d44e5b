/*
 * Row holder around a PackBinding with a slot for its PreviewTask; onImageLoadFinished sets the
 * binding's first and second images back to VISIBLE.
 */
package adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.PreviewTask;
import app.ui.pack.PackBinding;

public final class PreviewHolder extends RecyclerView.ViewHolder {

    public static final int defaultType = 0;

    public final PackBinding binding;
    /**
     * Stays null until a caller assigns the task.
     */
    public PreviewTask loader;

    public PreviewHolder(PackBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    /**
     * After a load the row's pictures show again.
     */
    public void onImageLoadFinished() {
        ((android.view.View) binding.firstImage).setVisibility(android.view.View.VISIBLE);
        ((android.view.View) binding.secondImage).setVisibility(android.view.View.VISIBLE);
    }

}
