/*
 * A settings bar for the image editor that inflates its own layout and sends button and picker
 * events to a single ImageEditorListener. Clicks report a mode number, and picker events report
 * the chosen background or text settings. setMode takes a mode number and toggles the expanded and
 * collapsed panels, the selected state of the buttons and which picker is shown. setListener must
 * be called before any user interaction: every callback reads the listener field when it fires,
 * and a null listener throws NullPointerException.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.widget;

import app.gallery.dialogs.DivViewHelper;
import editorsettings.ImageEditorListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.background_picker.BackgroundPicker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.sticker_picker.StickerPicker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public class ImageEditorSettings extends FrameLayout {

	public final View expandedPanel;
	public final View collapsedPanel;

	public final View backgroundButton;
	public final View stickerButton;
	public final View textButton;
	public final BackgroundPicker backgroundPicker;
	public final StickerPicker stickerPicker;
	public final TextSettingsPanel textSettingsPanel;
	public ImageEditorListener listener;

	public ImageEditorSettings(Context context, AttributeSet attrs) {
		super(context, attrs, -1);
		inflate(getContext(), R.layout.image_editor_settings, this);
		stickerPicker = findViewById(R.id.stickerPicker);
		backgroundPicker = findViewById(R.id.backgroundPicker);
		textSettingsPanel = findViewById(R.id.textSettingsPanel);
		expandedPanel = findViewById(R.id.expandedPanel);
		collapsedPanel = findViewById(R.id.collapsedPanel);
		final View imagePhotoView = findViewById(R.id.imagePhotoView);
		backgroundButton = findViewById(R.id.backgroundButton);
		stickerButton = findViewById(R.id.stickerButton);
		textButton = findViewById(R.id.textButton);
		// Unlike the other two pickers, the sticker picker's events go through a DivViewHelper
		// built with this view, not through a lambda.
		stickerPicker.setListener(new DivViewHelper(22, this));
		// The lambda reads the listener field when it fires, not when it is registered, so a
		// listener set later is still used.
		backgroundPicker.setListener(background -> listener.onBackgroundSelected(background));
		textSettingsPanel.setListener(item -> listener.onTextSettingsUpdated(item));
		// The modes reported are 1 for the photo view, 0 for either panel, 2 for stickers, 3 for
		// text and 4 for backgrounds.
		imagePhotoView.setOnClickListener(v -> listener.onModeSelected(1));
		expandedPanel.setOnClickListener(v -> listener.onModeSelected(0));
		collapsedPanel.setOnClickListener(v -> listener.onModeSelected(0));
		stickerButton.setOnClickListener(v -> listener.onModeSelected(2));
		textButton.setOnClickListener(v -> listener.onModeSelected(3));
		backgroundButton.setOnClickListener(v -> listener.onModeSelected(4));
	}

	public void setListener(ImageEditorListener listener) {
		this.listener = listener;
	}

	public void setMode(int mode) {
		// Any mode other than 0 counts as expanded; for example, mode 3 shows expandedPanel and
		// hides collapsedPanel.
		final boolean isExpanded = mode != 0;
		expandedPanel.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
		collapsedPanel.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
		// Modes 0 and 2 both select the sticker button, so the collapsed state still marks
		// stickers as active.
		stickerButton.setSelected(mode == 2 || mode == 0);
		textButton.setSelected(mode == 3);
		backgroundButton.setSelected(mode == 1);
		// Each case makes one picker VISIBLE and sets the other two to GONE, skipping
		// setVisibility when a view is already in that state. A mode with no case here leaves the
		// pickers as they were.
		switch (mode) {
			case 2:
			case 0:
				if (stickerPicker.getVisibility() != View.VISIBLE) {
					stickerPicker.setVisibility(View.VISIBLE);
				}
				if (backgroundPicker.getVisibility() != View.GONE) {
					backgroundPicker.setVisibility(View.GONE);
				}
				if (textSettingsPanel.getVisibility() != View.GONE) {
					textSettingsPanel.setVisibility(View.GONE);
				}
				break;
			case 3:
				if (stickerPicker.getVisibility() != View.GONE) {
					stickerPicker.setVisibility(View.GONE);
				}
				if (backgroundPicker.getVisibility() != View.GONE) {
					backgroundPicker.setVisibility(View.GONE);
				}
				if (textSettingsPanel.getVisibility() != View.VISIBLE) {
					textSettingsPanel.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if (stickerPicker.getVisibility() != View.GONE) {
					stickerPicker.setVisibility(View.GONE);
				}
				if (backgroundPicker.getVisibility() != View.VISIBLE) {
					backgroundPicker.setVisibility(View.VISIBLE);
				}
				if (textSettingsPanel.getVisibility() != View.GONE) {
					textSettingsPanel.setVisibility(View.GONE);
				}
				break;
		}
	}
}
