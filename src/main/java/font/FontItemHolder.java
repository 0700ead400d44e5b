package font;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.MultiCallback;
import app.ui.picker.PickerBinding;
import ru.quavilio.skin_pack_for_mcpe.image_editor.repository.FontManager;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

/**
 * A font row of the text panel: the font's name in that font; a tap makes it the text font.
 */
public final class FontItemHolder extends RecyclerView.ViewHolder {
	public final PickerBinding binding;

	public FontItemHolder(PickerBinding binding) {
		super(binding.root);
		this.binding = binding;
	}

	public void bind(Integer font, List<Object> payload, int selected, MultiCallback fragment) {
		TextView view = (TextView) binding.image;
		if (payload != null && payload.contains("ITEM_SELECT")) {
			view.setSelected(true);
			return;
		}
		if (payload != null && payload.contains("ITEM_UNSELECT")) {
			view.setSelected(false);
			return;
		}
		view.setSelected(font == selected);
		view.setText(FontManager.getInstance().fonts.get(font));
		view.setTypeface(FontManager.getInstance().getTypeface(view.getContext(), font));
		view.setOnClickListener(v -> ((TextSettingsPanel) fragment.getTarget()).setFont(font));
	}
}
