package repository;

import java.util.ArrayList;
import java.util.List;

import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;

/**
 * The image editor's stickers: image_editor_sticker_1 to _50, each the asset
 * image_editor_stickers/<id>.webp.
 */
public final class StickerStore {
	private static StickerStore instance;
	public final List<Sticker> stickers = new ArrayList<>();

	private StickerStore() {
		for (int i = 1; i <= 50; i++) {
			String id = Sticker.STICKER_PREFIX + "_" + i;
			stickers.add(new Sticker(id, id));
		}
	}

	public static synchronized StickerStore getInstance() {
		if (instance == null) instance = new StickerStore();
		return instance;
	}

	/**
	 * The sticker with the given id (its product id, under which an unlock is stored), or null.
	 */
	public Sticker getSticker(String path) {
		for (Sticker sticker : stickers) {
			if (sticker.id().equals(path)) return sticker;
		}
		return null;
	}
}
