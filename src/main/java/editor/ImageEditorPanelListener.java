package editor;

import app.imageeditor.DelayedAction;
import editorsettings.ImageEditorListener;
import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;
import runnables.PostedTask;
import stickers.TextItem;

/**
 * Carries the choices of the image editor's bottom panel to the editor.
 */
public final class ImageEditorPanelListener implements ImageEditorListener {
	public final ImageEditor imageEditor;

	public ImageEditorPanelListener(ImageEditor imageEditor) {
		this.imageEditor = imageEditor;
	}

	@Override
	public void onStickerSelected(Sticker sticker) {
		imageEditor.refresh();
		imageEditor.editorView.post(new PostedTask(imageEditor, 1, sticker.getStickerPath()));
	}

	@Override
	public void onBackgroundSelected(String background) {
		imageEditor.loadBackground(background);
		imageEditor.modified = true;
	}

	/**
	 * Applies the panel's font and colours to the selected text sticker.
	 */
	@Override
	public void onTextSettingsUpdated(TextSettingsPanel panel) {
		if (imageEditor.textStickerView.selected instanceof TextItem) {
			TextItem item = (TextItem) imageEditor.textStickerView.selected;
			item.typeface = panel.typeface;
			item.color = panel.textColor;
			item.strokeColor = panel.strokeColor;
			item.strokeWidth = panel.strokeEnabled ? 6.0f : 0.0f;
			item.render();
			imageEditor.textStickerView.invalidate();
		}
	}

	/**
	 * Modes from the panel: 2 stickers, 3 text, 1 and 4 backgrounds, 0 none.
	 */
	@Override
	public void onModeSelected(int mode) {
		int action = mode == 3 ? 0 : mode == 2 ? 1 : mode == 1 || mode == 4 ? 2 : 5;
		imageEditor.post(new DelayedAction(imageEditor, action));
	}

	/**
	 * Deselects the sticker being placed.
	 */
	public void cancelSelection() {
		imageEditor.refresh();
	}
}
