/*
 * Holds the binding of one pack file row and the PreviewTask last started for it, which the
 * adapter clears on recycle.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.media.PreviewTask;
import app.ui.image.ImageBinding;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public final ImageBinding binding;
    public PreviewTask loader;

    public ImageHolder(ImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
