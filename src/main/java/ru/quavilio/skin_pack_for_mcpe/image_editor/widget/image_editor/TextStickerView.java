package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.LinkedHashMap;

import app.imageeditor.StickerHistory;
import app.imageeditor.StickerView;
import stickers.BankItem;
import stickers.TextItem;

/**
 * A layer of stickers over the edited image; its items live in a view model kept per layer id.
 */
public class TextStickerView extends StickerView {
	public StickerHistory viewModel;

	public TextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		this.viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext())
				.get("sticker_layer_" + getId(), StickerHistory.class);
	}

	@Override
	public LinkedHashMap<Integer, BankItem> getBank() {
		return viewModel.stickers;
	}

	public void addSticker(BankItem item) {
		if (selected != null) selected.active = false;
		viewModel.stickers.put(viewModel.nextId, item);
		++viewModel.nextId;
		selected = item;
		item.active = true;
		invalidate();
	}

	public void setText(String text) {
		if (selected instanceof TextItem) {
			((TextItem) selected).setText(text);
			invalidate();
		}
	}

	public void clear() {
		viewModel.stickers.clear();
		selected = null;
		invalidate();
	}

	@Override
	public void removeSticker(int id) {
		BankItem removed = viewModel.stickers.remove(id);
		if (removed == selected) selected = null;
	}

	@Override
	public void refresh() {
		invalidate();
	}
}
