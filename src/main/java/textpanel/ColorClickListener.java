package textpanel;

import android.view.View;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

/**
 * A palette swatch: sets the fill colour (left tab) or the stroke colour (right tab).
 */
public final class ColorClickListener implements View.OnClickListener {
	public final Integer color;
	public final int kind;
	public final TextSettingsPanel panel;

	public ColorClickListener(Integer color, int kind, TextSettingsPanel panel) {
		this.color = color;
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		if (panel.leftSelected) {
			panel.textColor = color;
		} else {
			panel.strokeColor = color;
		}
		panel.notifyChanged();
	}
}
