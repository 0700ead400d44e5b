/*
 * Wraps an image binding as a RecyclerView row, using the binding's root as the item view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.image.ImageBinding;

public final class SimpleHolder extends RecyclerView.ViewHolder
{
	public final ImageBinding binding;
	
	public SimpleHolder(ImageBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
}
