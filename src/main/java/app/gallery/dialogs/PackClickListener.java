/*
 * Handles the two buttons of a pack dialog. Type 0 pays 50 diamonds to unlock the pack item; any
 * other type stores the item as pending and opens the store page for this app's own package id.
 * Both close the shown dialog directly and do nothing more without a controller and a view host.
 */
package app.gallery.dialogs;

import android.app.Dialog;
import android.view.View;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import app.skin.util.SkinUtilsKt;

import app.host.ActivityRef;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;

public final class PackClickListener implements View.OnClickListener {
   public final DialogManager manager;
   public final int type;
   public final PackGalleryItem item;

   public PackClickListener(DialogManager manager, PackGalleryItem item, int type) {
      this.type = type;
      this.manager = manager;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog;
      RewardAdController controller;
      switch(this.type) {
      case 0:
         dialog = this.manager.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         controller = this.manager.host;
         if (controller != null) {
            MainPresenter unlockPresenter = controller.host;
            // The item is unlocked only when spendDiamonds reports that the 50 were spent.
            if (unlockPresenter.viewHost != null && MainPresenter.spendDiamonds(unlockPresenter, 50)) {
               unlockPresenter.unlockPackItem(this.item);
            }
         }
         break;
      default:
         dialog = this.manager.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         controller = this.manager.host;
         if (controller != null) {
            MainPresenter presenter = controller.host;
            ActivityRef activityRef = presenter.viewHost;
            if (activityRef != null) {
               // The item is kept on the presenter as pendingPack before the store page opens.
               presenter.pendingPack = this.item;
               SkinUtilsKt.openMarketPage((MainActivity)activityRef, "ru.quavilio.skin_pack_for_mcpe");
            }
         }
      }

   }
}
