/*
 * Handles two color picker buttons that share one history list of colors, with the newest color at
 * index 0. After each change, the first four entries are sent to the editor view as its palette.
 */
package app.billing;

import android.view.View;

import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class ColorHistoryClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final ArrayList items;
    public final int kind;

    public ColorHistoryClickListener(MainActivity mainActivity, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ArrayList arrayList = this.items;
        switch (kind) {
            // Kind 0 pushes the picker's current color to the front. A history [a,b,c,d] becomes
            // [new,a,b,c,d], and the palette becomes [new,a,b,c]. The list must already hold at
            // least three entries, or get(i) throws.
            case 0:
                arrayList.add(0, Integer.valueOf(mainActivity.binding.colorPicker.colorPickerView.getColor()));
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < 4; i++) {
                    arrayList2.add((Integer) arrayList.get(i));
                }
                mainActivity.binding.editorLayout.editorView.setPalette(arrayList2);
                return;
            // The other kind steps back only while more than four entries remain. With four or
            // fewer it just hides the picker, so the palette never shrinks below four colors.
            // Otherwise it drops index 0, resets the picker to the new front color and publishes
            // the first four again.
            default:
                mainActivity.getClass();
                if (arrayList.size() <= 4) {
                    mainActivity.binding.colorPicker.root.setVisibility(View.GONE);
                    return;
                }
                arrayList.remove(0);
                mainActivity.binding.colorPicker.colorPickerView.setInitialColor((Integer) arrayList.get(0));
                ArrayList arrayList3 = new ArrayList();
                for (int i2 = 0; i2 < 4; i2++) {
                    arrayList3.add((Integer) arrayList.get(i2));
                }
                mainActivity.binding.editorLayout.editorView.setPalette(arrayList3);
                return;
        }
    }
}
