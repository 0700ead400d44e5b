package editorsettings;

import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

/**
 * Receives the choices made in the image editor's bottom panel.
 */
public interface ImageEditorListener {
	void onStickerSelected(Sticker sticker);

	void onBackgroundSelected(String background);

	void onTextSettingsUpdated(TextSettingsPanel panel);

	void onModeSelected(int mode);
}
