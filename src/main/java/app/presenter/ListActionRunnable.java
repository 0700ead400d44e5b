/*
 * Applies a list of purchase results to the main activity, with the path chosen by kind. Kind 0
 * hands the list to the presenter's applyDonations. Any other kind marks each name as bought in
 * the activity's adapter and then redraws the sticker picker. Both paths skip the work when
 * viewHost is gone or the activity is finishing.
 */
package app.presenter;

import adapter.BoughtItemsStore;
import adapter.MultiTypeAdapter;
import app.host.ActivityRef;

import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;

public final class ListActionRunnable implements Runnable {
   public final int kind;
   public final RewardAdController owner;
   /**
    * In the default branch, every element must be a String, because the loop reads the list as
    * ArrayList<String>.
    */
   public final ArrayList items;
   public ListActionRunnable(RewardAdController owner, ArrayList items, int kind){
      this.kind = kind;
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               controller.applyDonations(this.items);
            }
            return;
         }
         default: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               BoughtItemsStore store = ((MainActivity)controller.viewHost).adapter;
               for (String name : (ArrayList<String>) this.items) {
                  store.addBought(name);
               }

               MultiTypeAdapter itemsAdapter = ((ImageEditorSettings)((MainActivity)controller.viewHost).binding.editorPanel.settings).stickerPicker.adapter;
               // Every item is notified with the "UPDATE_BOUGHT" payload, so bound items can
               // refresh their bought state without a full rebind.
               itemsAdapter.notifyItemRangeChanged(0, itemsAdapter.getItemCount(), "UPDATE_BOUGHT");
            }
            return;
         }
      }
   }
}
