package textpanel;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public interface TextSettingsListener {
	void onSettingsChanged(TextSettingsPanel panel);
}
