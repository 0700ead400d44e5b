/*
 * Updates selection in the text settings panel. It toggles the left and right option rows so
 * exactly one is selected, and it moves the adapter's single selected item. The adapter's
 * displayType serves as the selected position, with -1 meaning none.
 */
package app.billing;

import android.widget.LinearLayout;

import adapter.SkinListAdapter;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class SettingsSelectionController {

    public final MainActivity activity;

    public SettingsSelectionController(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void selectItem(int position, boolean leftSelected) {
        TextSettingsPanel textSettingsPanel = this.activity.binding.editorPanel.settings.textSettingsPanel;
        ((LinearLayout) textSettingsPanel.binding.leftOption).setSelected(leftSelected);
        LinearLayout linearLayout = (LinearLayout) textSettingsPanel.binding.rightOption;
        boolean rightSelected = false;
        // rightSelected is always the opposite of leftSelected.
        if (!leftSelected) {
            rightSelected = true;
        }
        linearLayout.setSelected(rightSelected);
        // For a real position, the previous item is notified with ITEM_UNSELECT and the new one
        // with ITEM_SELECT, so only those rows rebind. Moving from 2 to 5 notifies 2, then 5.
        // Choosing the current position again notifies it twice, unselect first.
        if (position != -1) {
            SkinListAdapter skinListAdapter = textSettingsPanel.adapter;
            int previous = skinListAdapter.displayType;
            if (previous != -1) {
                skinListAdapter.notifyItemChanged(previous, "ITEM_UNSELECT");
            }
            skinListAdapter.displayType = position;
            skinListAdapter.notifyItemChanged(position, "ITEM_SELECT");
            return;
        }
        // A position of -1 clears the selection: only the old item is notified, and displayType
        // goes back to -1.
        SkinListAdapter skinListAdapter2 = textSettingsPanel.adapter;
        int previous2 = skinListAdapter2.displayType;
        if (previous2 != -1) {
            skinListAdapter2.notifyItemChanged(previous2, "ITEM_UNSELECT");
        }
        skinListAdapter2.displayType = -1;
    }
}
