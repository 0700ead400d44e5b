/*
 * Dialog button listener that dismisses the dialog on click; every branch does the same, so which
 * does not change the outcome.
 */
package app.imageeditor;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final int which;
	public final androidx.appcompat.app.AlertDialog dialog;
	public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, int which)
	{
		this.which = which;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch(which)
		{
			case 0:
				dialog.dismiss();
				break;

			case 1:
				dialog.dismiss();
				break;

			default:
				dialog.dismiss();
		}
	}
}
