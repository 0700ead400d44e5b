/*
 * When a dialog with a text field is dismissed, drops the field's focus and, 100 ms later, posts a
 * DelayedAction that hides the keyboard.
 */
package app.imageeditor;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.MultiListener;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class EditTextDismissListener implements DialogInterface.OnDismissListener {
	public EditTextDismissListener(ImageEditor imageEditor, MultiListener input) {
		this.editor = imageEditor;
		this.input = input;
	}

	public final ImageEditor editor;
	public final MultiListener input;
	@Override
	public void onDismiss(DialogInterface dialog) {
		ImageEditor imageEditor = this.editor;
		((AppCompatEditText)this.input.getTarget()).clearFocus();
		// Code 3 hides the keyboard unless the activity is finishing; posting defers it until
		// after this callback returns.
		imageEditor.postDelayed(new DelayedAction(imageEditor, 3), 100L);
	}
}
