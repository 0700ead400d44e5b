package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of a sticker picker cell: the picture, the lock icon, the selected mark and a spinner.
 */
public final class StickerItemBinding {
	public final ConstraintLayout root;
	public final AppCompatImageView previewImage;
	public final AppCompatImageView lockIcon;
	public final AppCompatImageView selectedMark;
	public final CircularProgressIndicator progress;

	public StickerItemBinding(ConstraintLayout root, AppCompatImageView previewImage, AppCompatImageView lockIcon,
			AppCompatImageView selectedMark, CircularProgressIndicator progress) {
		this.root = root;
		this.previewImage = previewImage;
		this.lockIcon = lockIcon;
		this.selectedMark = selectedMark;
		this.progress = progress;
	}
}
