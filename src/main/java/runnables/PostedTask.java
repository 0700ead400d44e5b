package runnables;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import stickers.BankItem;

/**
 * Work posted to the image editor's view: kind 1 puts the sticker picture at assetPath on the
 * sticker layer.
 */
public final class PostedTask implements Runnable {
	public final ImageEditor editor;
	public final int kind;
	public final String assetPath;

	public PostedTask(ImageEditor editor, int kind, String assetPath) {
		this.editor = editor;
		this.kind = kind;
		this.assetPath = assetPath;
	}

	@Override
	public void run() {
		switch (kind) {
			default:
				if (editor.getCurrentMode() != 2) editor.setMode(2);
				BankItem item = new BankItem(editor.getContext(), assetPath, editor.getWidth(), editor.getHeight());
				if (item.bitmap != null) editor.stickerView.addSticker(item);
		}
	}
}
