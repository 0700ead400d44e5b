/*
 * Handles a button of the editor's modified-image dialog: value 0 closes it and saves, any other
 * value closes it, drops the modified flag and sends a back press.
 */
package app.imageeditor;

import android.view.View;

import app.billing.SettingsSelectionController;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class DialogClickListener implements View.OnClickListener {
	public final androidx.appcompat.app.AlertDialog dialog;
	public final ImageEditor editor;
	public final int value;

	public DialogClickListener(ImageEditor imageEditor, androidx.appcompat.app.AlertDialog dialog, int value) {
		this.value = value;
		this.editor = imageEditor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		switch(this.value)
		{
			case 0:
				ImageEditor imageEditor = this.editor;
				this.dialog.dismiss();
				// The modified flag is cleared by the save only once it succeeds, so a failed save
				// still prompts.
				imageEditor.saveImage();
				break;
			// Discard path: the flag is cleared first, then back is dispatched through the gallery
			// listener's activity; when galleryListener is null the dialog just closes with no
			// navigation.
			default:
				imageEditor = this.editor;
				this.dialog.dismiss();
				imageEditor.modified = false;
				SettingsSelectionController selectionController = imageEditor.galleryListener;
				if(selectionController != null) {
					selectionController.activity.getOnBackPressedDispatcher().onBackPressed();
				}
		}
	}
}
