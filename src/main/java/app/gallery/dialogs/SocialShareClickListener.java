/*
 * Decides, from a follower count, whether to open one of two apps. Type 0 needs more than 1000 and
 * targets one package id; any other type needs more than 3000 and targets another. A count of -1
 * skips the check, and below the threshold the controller shows a need-more-followers message
 * instead.
 */
package app.gallery.dialogs;

import android.app.Dialog;
import android.view.View;

import app.presenter.RewardAdController;

import sharing.ShareHelper;

import java.util.Locale;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class SocialShareClickListener implements View.OnClickListener {
   public final DialogManager manager;
   public final int type;
   public final int count;
   public final String packageName;

   public SocialShareClickListener(DialogManager manager, int count, String packageName, int type) {
      this.type = type;
      this.manager = manager;
      this.count = count;
      this.packageName = packageName;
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

         // Example: a count of 800 shows the message, while 1500 or -1 opens the app.
         if (this.count != -1 && this.count <= 1000) {
            controller = this.manager.host;
            if (controller != null) {
               controller.showMessage(view.getContext().getString(R.string.need_more_followers, String.format(Locale.getDefault(), "%d", 1)));
            }
         } else {
            // The stored packageName string goes to openInApp as the item to open, in the slot
            // where ShareDeleteClickListener passes its path.
            ShareHelper.openInApp(view.getContext(), "com.zhiliaoapp.musically", this.packageName);
         }
         break;
      default:
         dialog = this.manager.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         if (this.count != -1 && this.count <= 3000) {
            controller = this.manager.host;
            if (controller != null) {
               controller.showMessage(view.getContext().getString(R.string.need_more_followers, String.format(Locale.getDefault(), "%d", 3)));
            }
         } else {
            ShareHelper.openInApp(view.getContext(), "com.instagram.android", this.packageName);
         }
      }

   }
}
