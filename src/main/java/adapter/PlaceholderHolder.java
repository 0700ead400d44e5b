/*
 * Holds a picker binding as a RecyclerView row whose root is a ConstraintLayout, plus a SkinLoader
 * slot that the constructor leaves null.
 */
package adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.loader.SkinLoader;
import app.ui.picker.PickerBinding;

public final class PlaceholderHolder extends RecyclerView.ViewHolder
{
	public final PickerBinding binding;
	public SkinLoader model;
	
	public PlaceholderHolder(PickerBinding binding)
	{
		super((ConstraintLayout) binding.root);
		this.binding = binding;
	}
}
