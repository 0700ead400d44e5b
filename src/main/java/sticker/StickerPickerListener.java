package sticker;

import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;

public interface StickerPickerListener {
	void onStickerPicked(Sticker sticker);
}
