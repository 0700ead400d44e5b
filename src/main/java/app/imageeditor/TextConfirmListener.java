/*
 * Confirm button of the text dialog. Empty input shows a toast and leaves the dialog open.
 * Otherwise the dialog closes and the text either goes to textStickerView.setText when
 * editExisting is set, or becomes a new TextItem that is stored in the view model under the next
 * id and selected.
 */
package app.imageeditor;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.MultiListener;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.TextStickerView;
import stickers.TextItem;

public final class TextConfirmListener implements View.OnClickListener {
	public final androidx.appcompat.app.AlertDialog dialog;
	public final ImageEditor editor;
	public final MultiListener input;
	public final boolean editExisting;

	public TextConfirmListener(ImageEditor editor, MultiListener input, androidx.appcompat.app.AlertDialog dialog, boolean editExisting) {
		this.editor = editor;
		this.input = input;
		this.dialog = dialog;
		this.editExisting = editExisting;
	}

	@Override
	public void onClick(View v) {
		ImageEditor imageEditor = this.editor;
		Editable editable = ((AppCompatEditText) this.input.getTarget()).getText();
		// isEmpty rejects only null or zero-length text, so whitespace-only input is accepted.
		if (TextUtils.isEmpty(editable)) {
			Toast.makeText(imageEditor.getContext().getApplicationContext(), R.string.text_empty, Toast.LENGTH_LONG).show();
		} else {
			this.dialog.dismiss();
			String text = editable.toString();
			if (this.editExisting) {
				imageEditor.textStickerView.setText(text);
			} else {
				TextStickerView stickerView = imageEditor.textStickerView;
				// The previous selection is deactivated before the new item replaces it as
				// selected.
				if(stickerView.selected != null) stickerView.selected.active = false;
				// The new item is laid out against the sticker view's measured width and height.
				TextItem item = new TextItem(stickerView.handleBitmap, stickerView.rotateBitmap, text, stickerView.getMeasuredWidth(), stickerView.getMeasuredHeight());
				// The id comes from the counter and is then incremented, so each add takes a fresh
				// key from nextId.
				stickerView.viewModel.stickers.put(stickerView.viewModel.nextId, item);
				++stickerView.viewModel.nextId;
				stickerView.selected = item;
				// refresh and invalidate make the new sticker appear at once.
				stickerView.refresh();
				stickerView.invalidate();
			}

		}
	}
}
