/*
 * Marks one named item as bought in two steps. Kind 0 waits 100 ms on the main looper and then
 * posts kind 1 with the same arg. Kind 1 adds arg to the activity's bought set and notifies the
 * sticker picker. Each step checks viewHost and the finishing state again, so an activity that
 * closes during the delay is skipped.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;

import adapter.MultiTypeAdapter;
import app.host.ActivityRef;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;

public final class StringActionRunnable implements Runnable {
   public final int kind;
   public final MainPresenter owner;
   public final String arg;
   public StringActionRunnable(MainPresenter owner, String arg, int kind){
      this.kind = kind;
      this.owner = owner;
      this.arg = arg;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            MainPresenter controller = this.owner;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               (new Handler(Looper.getMainLooper()))
                  .postDelayed(
                     new StringActionRunnable(controller, this.arg, 1), 100L
                  );
            }
            return;
         }
         default: {
            MainPresenter controller = this.owner;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               ((MainActivity)controller.viewHost).adapter.addBought(this.arg);
               MultiTypeAdapter itemsAdapter = ((ImageEditorSettings)((MainActivity)controller.viewHost).binding.editorPanel.settings).stickerPicker.adapter;
               // The "UPDATE_BOUGHT" payload covers the whole item range, so every row rechecks
               // its bought state.
               itemsAdapter.notifyItemRangeChanged(0, itemsAdapter.getItemCount(), "UPDATE_BOUGHT");
            }
            return;
         }
      }
   }
}
