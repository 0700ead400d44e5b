package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.billing.SettingsSelectionController;
import app.core.MultiListener;
import app.imageeditor.BitmapObserver;
import app.imageeditor.BitmapRenderThread;
import app.imageeditor.BitmapViewModel;
import app.imageeditor.DelayedAction;
import app.imageeditor.DialogClickListener;
import app.imageeditor.DismissClickListener;
import app.imageeditor.EditTextDismissListener;
import app.imageeditor.ImageSaveThread;
import app.imageeditor.StickerView;
import app.imageeditor.TextConfirmListener;
import app.skin.util.SkinUtilsKt;
import editor.ImageEditorPanelListener;
import imaging.ImageUtils;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;
import stickers.TextItem;

/**
 * The image editor: a picture over a background, with a layer of picture stickers (mode 2) and a
 * layer of text stickers (mode 3). Leaving a sticker mode merges its layer into the picture on a
 * worker thread; save writes the picture into the image-editor gallery.
 */
public class ImageEditor extends FrameLayout {
	public final ImageViewTouch imageView;
	public final ImageView backgroundView;
	public final TextStickerView stickerView;
	public final TextStickerView textStickerView;
	public final View editorView;
	public final BitmapViewModel bitmapModel;
	public final Controller controller;
	public SettingsSelectionController galleryListener;
	public ImageEditorSettings settings;
	public boolean modified = false;
	public String fileName;
	public String backgroundPath;
	public Thread loadThread;
	private int mode = 0;

	/**
	 * The picture view whose bitmap is the one being edited.
	 */
	public static final class Controller {
		public final ImageViewTouch canvas;

		Controller(ImageViewTouch canvas) {
			this.canvas = canvas;
		}
	}

	public ImageEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		editorView = LayoutInflater.from(context).inflate(R.layout.image_editor_view, this, true);
		imageView = findViewById(R.id.editorImage);
		backgroundView = findViewById(R.id.editorBackground);
		stickerView = findViewById(R.id.stickerLayer);
		textStickerView = findViewById(R.id.textLayer);
		controller = new Controller(imageView);
		findViewById(R.id.editorSave).setOnClickListener(v -> saveImage());
		bitmapModel = new ViewModelProvider((ViewModelStoreOwner) context).get(BitmapViewModel.class);
		bitmapModel.bitmapHolder.observe((LifecycleOwner) context, new BitmapObserver(this));
		if (context instanceof MainActivity) {
			galleryListener = new SettingsSelectionController((MainActivity) context);
		}
		showLayers();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ImageEditorSettings found = getRootView().findViewById(R.id.image_editor_settings);
		if (found != null && found != settings) {
			settings = found;
			found.setListener(new ImageEditorPanelListener(this));
			found.setMode(mode);
		}
	}

	public int getCurrentMode() {
		return mode;
	}

	public boolean getHasChanges() {
		return modified;
	}

	/**
	 * Switches the tool; a sticker layer left with stickers on it is merged into the picture
	 * first, and the switch happens when the merge is done.
	 */
	public void setMode(int newMode) {
		if (mode == 2 && newMode != 2 && hasUnmerged(stickerView)) {
			new BitmapRenderThread(this, () -> setMode(newMode), 0).start();
			return;
		}
		if (mode == 3 && newMode != 3 && hasUnmerged(textStickerView)) {
			new BitmapRenderThread(this, () -> setMode(newMode), 1).start();
			return;
		}
		mode = newMode;
		showLayers();
		if (settings != null) settings.setMode(newMode);
	}

	/**
	 * Stickers that can be merged: the layer has some and there is a picture to merge them into.
	 */
	private boolean hasUnmerged(StickerView layer) {
		return !layer.getBank().isEmpty() && bitmapModel.bitmapHolder.getValue() != null;
	}

	private void showLayers() {
		stickerView.setVisibility(mode == 2 ? VISIBLE : GONE);
		textStickerView.setVisibility(mode == 3 ? VISIBLE : GONE);
	}

	/**
	 * Back: a tool mode goes back to mode 0; in mode 0 with unsaved changes the save prompt shows.
	 */
	public void cancelMode() {
		if (mode != 0) {
			post(new DelayedAction(this, 5));
			return;
		}
		if (modified) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_unsaved_changes, null, false);
			AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
			view.findViewById(R.id.unsaved_save).setOnClickListener(new DialogClickListener(this, dialog, 0));
			view.findViewById(R.id.unsaved_leave).setOnClickListener(new DialogClickListener(this, dialog, 1));
			view.findViewById(R.id.unsaved_close).setOnClickListener(new DismissClickListener(dialog, 0));
			dialog.show();
		}
	}

	/**
	 * Opens the text dialog: a new text sticker, or a new text for the selected one.
	 */
	public void showTextDialog(boolean editExisting) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_input, null, false);
		EditText editText = view.findViewById(R.id.textInput);
		if (editExisting && textStickerView.selected instanceof TextItem) {
			editText.setText(((TextItem) textStickerView.selected).text);
		}
		MultiListener input = new MultiListener(0, editText);
		AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
		view.findViewById(R.id.textOk).setOnClickListener(new TextConfirmListener(this, input, dialog, editExisting));
		view.findViewById(R.id.textCancel).setOnClickListener(new DismissClickListener(dialog, 1));
		dialog.setOnDismissListener(new EditTextDismissListener(this, input));
		dialog.show();
	}

	/**
	 * Merges any sticker left on a layer, then writes the picture into the gallery.
	 */
	public void saveImage() {
		if (hasUnmerged(stickerView)) {
			new BitmapRenderThread(this, this::saveImage, 0).start();
		} else if (hasUnmerged(textStickerView)) {
			new BitmapRenderThread(this, this::saveImage, 1).start();
		} else {
			new ImageSaveThread(this, 1).start();
		}
	}

	/**
	 * Starts editing the given picture as a new gallery image; the bitmap is recycled once copied.
	 */
	public void setImage(Bitmap bitmap) {
		reset();
		bitmapModel.storeBitmap(bitmap);
	}

	public void reset() {
		stickerView.clear();
		textStickerView.clear();
		fileName = null;
		backgroundPath = null;
		modified = false;
		bitmapModel.bitmapHolder.setValue(null);
		imageView.setImageBitmap(null);
		backgroundView.setImageBitmap(null);
		mode = 0;
		showLayers();
		if (settings != null) settings.setMode(0);
	}

	public void loadBackground(String background) {
		backgroundPath = background;
		backgroundView.setImageBitmap(background == null ? null : ImageUtils.decodeAsset(getContext().getAssets(),
				"image_editor_backgrounds/" + background, ImageUtils.getScreenWidth(), ImageUtils.getScreenHeight()));
	}

	public void setControlsEnabled(boolean enabled) {
		SkinUtilsKt.setEnabledRecursive(this, enabled);
		if (settings != null) SkinUtilsKt.setEnabledRecursive(settings, enabled);
	}

	/**
	 * Deselects the stickers of both layers.
	 */
	public void refresh() {
		for (StickerView layer : new StickerView[]{stickerView, textStickerView}) {
			if (layer.selected != null) layer.selected.active = false;
			layer.selected = null;
			layer.invalidate();
		}
	}

	public void onPrimaryOverlayMerged(Runnable onDone) {
		stickerView.clear();
		if (onDone != null) onDone.run();
	}

	public void onSecondaryOverlayMerged(Runnable onDone) {
		textStickerView.clear();
		if (onDone != null) onDone.run();
	}

	public static void postToUi(ImageEditor editor, Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public static void runOnUi(ImageEditor editor, Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public static void onTaskStarted(ImageEditor editor) {
		editor.imageView.scaleEnabled = false;
	}

	public static void onTaskFinished(ImageEditor editor) {
		editor.imageView.scaleEnabled = true;
	}
}
