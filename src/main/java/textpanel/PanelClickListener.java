package textpanel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import adapter.PickerActionClickListener;
import io.github.japskiddin.colorpickerview.ColorPickerView;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

/**
 * Clicks of the text panel: 0 edit text, 1 colours, 2 new text, 3 delete text, 4 and 5 fill or
 * stroke colour tab, 6 back to the options, 7 a custom colour, 8 stroke on or off.
 */
public final class PanelClickListener implements View.OnClickListener {
	public final TextSettingsPanel panel;
	public final int code;

	public PanelClickListener(TextSettingsPanel panel, int code) {
		this.panel = panel;
		this.code = code;
	}

	@Override
	public void onClick(View view) {
		ImageEditor editor = panel.getRootView().findViewById(R.id.image_editor_view);
		switch (code) {
			case 0:
				if (editor != null) editor.showTextDialog(true);
				break;
			case 1:
				panel.showColors();
				break;
			case 2:
				if (editor != null) editor.showTextDialog(false);
				break;
			case 3:
				if (editor != null && editor.textStickerView.selected != null) {
					editor.textStickerView.getBank().values().remove(editor.textStickerView.selected);
					editor.textStickerView.selected = null;
					editor.textStickerView.invalidate();
				}
				break;
			case 4:
			case 5:
				panel.leftSelected = code == 4;
				panel.selectTab();
				break;
			case 7:
				showColorPicker();
				break;
			case 8:
				panel.strokeEnabled = !panel.strokeEnabled;
				panel.notifyChanged();
				break;
			default:
				panel.showSettings();
		}
	}

	/**
	 * The custom colour dialog; its OK adds the colour to the front of the saved palette.
	 */
	private void showColorPicker() {
		View view = LayoutInflater.from(panel.getContext()).inflate(R.layout.dialog_custom_color, null, false);
		ColorPickerView picker = view.findViewById(R.id.customColorPicker);
		AlertDialog dialog = new AlertDialog.Builder(panel.getContext()).setView(view).create();
		view.findViewById(R.id.customColorOk).setOnClickListener(new PickerActionClickListener(panel, dialog, picker, 4));
		dialog.show();
	}
}
