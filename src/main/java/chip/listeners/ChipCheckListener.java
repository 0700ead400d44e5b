/*
 * Forwards check changes to the listener that ChipFields.checkedListener returns for the chip,
 * looked up anew on each event; a null result drops the event.
 */
package chip.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final Chip chip;

	public ChipCheckListener(Chip chip) {
		this.chip = chip;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CompoundButton.OnCheckedChangeListener listener = ChipFields.checkedListener(chip);
		if (listener != null) {
			listener.onCheckedChanged(buttonView, isChecked);
		}
	}
}
