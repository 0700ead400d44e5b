/*
 * Runs one of several purchase-state UI updates on the main activity, with the update picked by
 * the kind passed to the constructor. The update is reached through owner.host, the MainPresenter
 * behind a RewardAdController. Every case first checks that the presenter still has a viewHost and
 * that the activity is not finishing, so a detached or closing screen is left alone.
 */
package app.presenter;

import android.content.Context;
import android.widget.Toast;

import app.host.ActivityRef;
import app.prefs.AppPrefs;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class ActionRunnable implements Runnable {
   /**
    * Selects the branch in run(): 0, 1 and 2 each have their own branch, and any other value takes
    * the default branch.
    */
   public final int kind;
   public final RewardAdController owner;
   public ActionRunnable(RewardAdController owner, int kind){
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Every branch casts viewHost to MainActivity, so a host of any other ActivityRef type
            // would throw ClassCastException here.
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing() && controller.viewHost != null) {
               AppPrefs prefs = AppPrefs.getInstance();
               // The in-memory flag and the stored "PREF_PRO_ACTIVE" preference are both cleared
               // before the adapters refresh with false, so the two sources agree.
               prefs.proActive = false;
               prefs.saveBoolean("PREF_PRO_ACTIVE", false);
               ((MainActivity)controller.viewHost).refreshAdapters(false);
            }
            return;
         }
         case 1: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               controller.onProPurchased();
            }
            return;
         }
         case 2: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               Context context = (MainActivity)controller.viewHost;
               Toast.makeText(context.getApplicationContext(), R.string.purchase_error, Toast.LENGTH_SHORT).show();
            }
            return;
         }
         // Case 3 and the default branch run the same two refresh calls, so kind 3 and any kind
         // above it behave the same way.
         case 3: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               ((MainActivity)controller.viewHost).updatePremiumBadge();
               ((MainActivity)controller.viewHost).refreshBackgroundPurchases();
            }
            return;
         }
         default: {
            MainPresenter controller = this.owner.host;
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               ((MainActivity)controller.viewHost).updatePremiumBadge();
               ((MainActivity)controller.viewHost).refreshBackgroundPurchases();
            }
            return;
         }
      }
   }
}
