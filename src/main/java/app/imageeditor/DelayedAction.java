/*
 * Runnable posted on the editor to carry out one deferred UI step picked by value: reveal a
 * sticker layer and change mode, change mode alone, or hide the keyboard.
 */
package app.imageeditor;

import android.app.Activity;
import android.view.View;

import app.skin.util.SkinUtilsKt;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class DelayedAction implements Runnable {
	public final ImageEditor editor;
	public final int value;

	public DelayedAction(ImageEditor editor, int value)
	{
		this.editor = editor;
		this.value = value;
	}

	@Override
	public void run() {
		// Codes 0 and 1 make the text or image sticker layer visible before selecting mode 3 or 2,
		// 2 selects mode 1, 3 and 4 act alike, and any other code resets mode to 0.
		switch(value) {
			case 0:
				editor.textStickerView.setVisibility(View.VISIBLE);
				editor.setMode(3);
				break;
			case 1:
				editor.stickerView.setVisibility(View.VISIBLE);
				editor.setMode(2);
				break;
			case 2:
				editor.setMode(1);
				break;
			case 3:
				// Skipped once the activity is finishing, since a delayed post can run after that;
				// the context must be an Activity or this cast throws.
				if(!((Activity)editor.getContext()).isFinishing()) {
					SkinUtilsKt.hideKeyboard(editor.textStickerView);
				}
				break;
			case 4:
				if(!((Activity)editor.getContext()).isFinishing()) {
					SkinUtilsKt.hideKeyboard(editor.textStickerView);
				}
				break;
			default:
				editor.setMode(0);
		}
	}
}
