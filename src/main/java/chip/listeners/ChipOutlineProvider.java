/*
 * Supplies the chip view's outline, used for shadow and clipping, from its chip drawable; without
 * a drawable the outline gets alpha 0.
 */
package chip.listeners;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider
{
	public final Chip chip;

	public ChipOutlineProvider(Chip chip)
	{
		super();
		this.chip = chip;
	}

	@Override
	public void getOutline(View view, Outline outline)
	{
		android.graphics.drawable.Drawable chipDrawable = this.chip.getChipDrawable();

		if(chipDrawable != null)
		{
			chipDrawable.getOutline(outline);
		} else
		{
			outline.setAlpha(0.0f);
		}
	}
}
