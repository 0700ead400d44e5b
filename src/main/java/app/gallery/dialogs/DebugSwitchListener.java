/*
 * Handles a tap on one of three debug switches from DialogManager.showDebugDialog, with type
 * choosing the switch: 0 is the daily-diamonds switch in container.c, 1 is the log switch in
 * container.d, and any other value is the purchases switch in container.e. Each branch reads the
 * switch's new checked state, sets the matching AppPrefs field, saves it under its key and then
 * applies one side effect. Nothing happens unless the manager has a controller and the presenter
 * still has a view host.
 */
package app.gallery.dialogs;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.prefs.AppPrefs;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import com.google.android.gms.internal.ads.ModelHistory;

import logging.LogSettings;

import v4.ServiceLocator;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class DebugSwitchListener implements View.OnClickListener {
   public final DialogManager manager;
   /**
    * Picks the branch in onClick; showDebugDialog passes the switch index 0, 1 or 2.
    */
   public final int type;
   /**
    * Holds the three switch views in c, d and e, which are cast to SwitchCompat on click, so all
    * three must be set before any switch is tapped.
    */
   public final ModelHistory container;

   public DebugSwitchListener(DialogManager manager, ModelHistory container, int type) {
      this.type = type;
      this.manager = manager;
      this.container = container;
   }

   @Override
   public final void onClick(View view) {
      RewardAdController controller;
      boolean checked;
      MainPresenter presenter;
      AppPrefs prefs;
      LogSettings logSettings;
      switch(this.type) {
      case 0:
         controller = this.manager.host;
         if (controller != null) {
            checked = ((SwitchCompat)this.container.c).isChecked();
            presenter = controller.host;
            if (presenter.viewHost != null) {
               prefs = AppPrefs.getInstance();
               prefs.debugDailyDiamonds = checked;
               prefs.saveBoolean("PREF_DEBUG_DAILY_DIAMONDS", prefs.debugDailyDiamonds);
               prefs = AppPrefs.getInstance();
               // The stored bonus time is reset to 0, both in memory and in prefs, before
               // showDailyDiamonds redraws, whichever way the switch moved.
               prefs.dailyDiamondBonusMillis = 0L;
               prefs.prefs.edit().putLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", prefs.dailyDiamondBonusMillis).apply();
               presenter.showDailyDiamonds();
            }
         }
         break;
      case 1:
         controller = this.manager.host;
         if (controller != null) {
            checked = ((SwitchCompat)this.container.d).isChecked();
            presenter = controller.host;
            if (presenter.viewHost != null) {
               prefs = AppPrefs.getInstance();
               prefs.debugLogs = checked;
               prefs.saveBoolean("PREF_DEBUG_LOGS", prefs.debugLogs);
               logSettings = ServiceLocator.logSettings;
               // On, the shared log settings are enabled and the debug log view is shown; off
               // disables them and hides the view with GONE so it takes no layout space.
               if (checked) {
                  logSettings.settings().enabled = true;
                  ((MainActivity)presenter.viewHost).showText("Debug log: ON");
                  ((MainActivity)presenter.viewHost).binding.debugLogView.setVisibility(View.VISIBLE);
               } else {
                  logSettings.settings().enabled = false;
                  ((MainActivity)presenter.viewHost).showText("Debug log: OFF");
                  ((MainActivity)presenter.viewHost).binding.debugLogView.setVisibility(View.GONE);
               }
            }
         }
         break;
      default:
         controller = this.manager.host;
         if (controller != null) {
            checked = ((SwitchCompat)this.container.e).isChecked();
            presenter = controller.host;
            if (presenter.viewHost != null) {
               prefs = AppPrefs.getInstance();
               prefs.debugPurchases = checked;
               prefs.saveBoolean("PREF_DEBUG_PURCHASES", prefs.debugPurchases);
               // Only switching purchases off does more than save the flag: the pro state is
               // cleared and saved, and the adapters are refreshed with false.
               if (!checked && presenter.viewHost != null) {
                  prefs = AppPrefs.getInstance();
                  prefs.proActive = false;
                  prefs.saveBoolean("PREF_PRO_ACTIVE", prefs.proActive);
                  ((MainActivity)presenter.viewHost).refreshAdapters(false);
               }
            }
         }
      }

   }
}
