package dialoglayout;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_pack_for_mcpe.R;

/**
 * Views of the dialog that offers to unlock a sticker with diamonds or buy it.
 */
public final class StickerUnlockBinding {
	public final LinearLayout root;
	public final AppCompatTextView titleView;
	public final AppCompatTextView messageView;
	public final AppCompatTextView subtitleView;
	public final AppCompatImageView previewImage;
	public final AppCompatImageView closeButton;
	public final LinearLayout unlockButton;
	public final LinearLayout buyButton;

	private StickerUnlockBinding(LinearLayout root) {
		this.root = root;
		this.titleView = root.findViewById(R.id.stickerDialogTitle);
		this.messageView = root.findViewById(R.id.stickerDialogMessage);
		this.subtitleView = root.findViewById(R.id.stickerDialogSubtitle);
		this.previewImage = root.findViewById(R.id.stickerDialogPreview);
		this.closeButton = root.findViewById(R.id.stickerDialogClose);
		this.unlockButton = root.findViewById(R.id.stickerDialogUnlock);
		this.buyButton = root.findViewById(R.id.stickerDialogBuy);
	}

	public static StickerUnlockBinding inflate(LayoutInflater inflater) {
		return new StickerUnlockBinding((LinearLayout) inflater.inflate(R.layout.dialog_sticker_unlock, null, false));
	}
}
