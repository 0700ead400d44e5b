package dialoglayout;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_pack_for_mcpe.R;

/**
 * Views of the dialog that offers to unlock a sticker with diamonds or buy it.
 */
public final class StickerDeleteBinding {
	public final LinearLayout root;
	public final AppCompatTextView titleView;
	public final AppCompatTextView messageView;
	public final AppCompatTextView subtitleView;
	public final AppCompatImageView previewImage;
	public final AppCompatImageView closeButton;
	public final LinearLayout firstAction;
	public final LinearLayout secondAction;

	private StickerDeleteBinding(LinearLayout root) {
		this.root = root;
		this.titleView = root.findViewById(R.id.stickerDialogTitle);
		this.messageView = root.findViewById(R.id.stickerDialogMessage);
		this.subtitleView = root.findViewById(R.id.stickerDialogSubtitle);
		this.previewImage = root.findViewById(R.id.stickerDialogPreview);
		this.closeButton = root.findViewById(R.id.stickerDialogClose);
		this.firstAction = root.findViewById(R.id.stickerDialogUnlock);
		this.secondAction = root.findViewById(R.id.stickerDialogBuy);
	}

	public static StickerDeleteBinding inflate(LayoutInflater inflater) {
		return new StickerDeleteBinding((LinearLayout) inflater.inflate(R.layout.dialog_sticker_unlock, null, false));
	}
}
