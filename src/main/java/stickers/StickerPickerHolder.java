package stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.PickerActionClickListener;
import app.billing.MainActivityResultHandler;
import app.gallery.dialogs.DivViewHelper;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import bindings.StickerItemBinding;
import imaging.ImageUtils;
import repository.StickerStore;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;

/**
 * A sticker picker cell. The first ten stickers are free; the others are usable once bought with
 * diamonds or through billing, or with pro. A tap on a usable sticker picks or unpicks it, a tap
 * on another one offers to unlock it.
 */
public final class StickerPickerHolder extends RecyclerView.ViewHolder {
	public static final int FREE_STICKERS = 10;
	public final StickerItemBinding binding;
	public boolean isLocked = false;
	public boolean isPremium = false;
	public boolean isSelected = false;

	public StickerPickerHolder(StickerItemBinding binding) {
		super(binding.root);
		this.binding = binding;
	}

	public void bind(Sticker sticker, DivViewHelper helper, List<Object> payloads) {
		EditorPrefs prefs = EditorPrefs.getInstance(itemView.getContext());
		boolean owned = StickerStore.getInstance().stickers.indexOf(sticker) < FREE_STICKERS || AppPrefs.getInstance().proActive
				|| prefs.diamondStickers.contains(sticker.id()) || prefs.billingStickers.contains(sticker.id());
		binding.lockIcon.setVisibility(owned ? View.GONE : View.VISIBLE);
		binding.selectedMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
		if (owned) {
			binding.root.setOnClickListener(v -> {
				isSelected = !isSelected;
				binding.selectedMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
				new PickerActionClickListener(this, helper, sticker, 3).onClick(v);
			});
		} else {
			MainActivityResultHandler handler = new MainActivityResultHandler((MainActivity) itemView.getContext(), 0);
			binding.root.setOnClickListener(new PickerActionClickListener(this, handler, sticker.id(), 0));
		}
		if (payloads != null && payloads.contains("UPDATE_BOUGHT")) return;
		binding.progress.setVisibility(View.GONE);
		binding.previewImage.setImageBitmap(ImageUtils.decodeAsset(itemView.getContext().getAssets(),
				sticker.getStickerPath(), ImageUtils.dp(48), ImageUtils.dp(48)));
	}

	public void recycle() {
		binding.previewImage.setImageBitmap(null);
		isSelected = false;
	}
}
