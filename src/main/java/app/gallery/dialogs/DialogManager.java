/*
 * Builds and shows one modal dialog at a time over the main activity and keeps it in the dialog
 * field. Each method that builds a dialog first calls dismissDialog, then inflates its layout,
 * checks the required child views, stores a new Dialog and passes it to showDialog. showDialog
 * sizes the dialog and blocks touches on the activity window; dismissDialog later drops the
 * reference and lifts that block. Button clicks go to small handler classes that receive this
 * manager and an int selecting their action, and they reach the presenter through host.
 */
package app.gallery.dialogs;

import callbacks.DismissRunnable;

import imaging.ImageUtils;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import app.events.PromptReason;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class DialogManager {
   /**
    * Main-thread handler; dismissDialog removes any pending dismissRunnable from it.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final RewardAdController host;
   public final MainActivity activity;
   /**
    * The dialog now on screen, or null; each show method replaces it and dismissDialog clears it.
    */
   public Dialog dialog;
   public final DismissRunnable dismissRunnable = new DismissRunnable(8, this);

   public DialogManager(MainActivity activity, RewardAdController host) {
      this.dialog = null;
      this.host = host;
      this.activity = activity;
   }

   public final void dismissDialog() {
      // Removes any post of dismissRunnable still queued on the handler, so it cannot run after
      // this call.
      this.handler.removeCallbacks(this.dismissRunnable);
      if (this.dialog != null) {
         // Dismissing a dialog whose window is already detached can throw
         // IllegalArgumentException; it is swallowed so that the field is still cleared below.
         try {
            if (this.dialog.isShowing()) {
               this.dialog.dismiss();
            }
         } catch (IllegalArgumentException e) {
         }

         this.dialog = null;
      }

      // Clears FLAG_NOT_TOUCHABLE (value 16), which showDialog set on the activity window, so the
      // activity takes touches again; this is skipped while the activity is finishing.
      if (!this.activity.isFinishing()) {
         Window window = this.activity.getWindow();
         window.clearFlags(16);
      }

   }

   /**
    * The caller must set the dialog field first; a null dialog throws NullPointerException here.
    */
   public final void showDialog() {
      this.dialog.show();
      // The listener is attached after show, so a caller that sets its own dismiss listener
      // afterwards replaces this one, as showInfoDialog does.
      this.dialog.setOnDismissListener(new DismissHandler(this, 2));
      Window dialogWindow = this.dialog.getWindow();
      if (dialogWindow != null) {
         // A transparent window background leaves only the inflated layout's own background
         // visible.
         dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         Rect frame = new Rect();
         Window activityWindow = this.activity.getWindow();
         activityWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
         // Blocks touches to the activity underneath while the dialog is up; dismissDialog clears
         // the same flag.
         activityWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
         double screenWidth;
         // Width is a fraction of screen width and height wraps the content: a 1080-pixel screen
         // gives 972 in portrait, and a 2400-pixel width in landscape gives 1440.
         if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = ImageUtils.getScreenWidth();
            dialogWindow.setLayout((int)(0.9D * screenWidth), WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
         } else {
            screenWidth = ImageUtils.getScreenWidth();
            dialogWindow.setLayout((int)(screenWidth * 0.6D), WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
         }
      }

   }

   /** The debug switches: daily diamonds, debug log and debug purchases, each showing its setting. */
   public final void showDebugDialog() {
      this.dismissDialog();
      View root = LayoutInflater.from(this.activity).inflate(ru.quavilio.skin_pack_for_mcpe.R.layout.dialog_debug, null, false);
      // This holder only carries the three switch views in c, d and e, and all three listeners
      // share it.
      com.google.android.gms.internal.ads.ModelHistory switches = new com.google.android.gms.internal.ads.ModelHistory((app.dispatch.RecyclerHolder) null);
      switches.c = root.findViewById(ru.quavilio.skin_pack_for_mcpe.R.id.debug_daily_diamonds);
      switches.d = root.findViewById(ru.quavilio.skin_pack_for_mcpe.R.id.debug_logs);
      switches.e = root.findViewById(ru.quavilio.skin_pack_for_mcpe.R.id.debug_purchases);
      app.prefs.AppPrefs prefs = app.prefs.AppPrefs.getInstance();
      // The states and views arrays share one order, so index i pairs a switch with its pref and
      // also becomes the DebugSwitchListener type: 0 daily diamonds, 1 logs, 2 purchases.
      boolean[] states = {prefs.debugDailyDiamonds, prefs.debugLogs, prefs.debugPurchases};
      Object[] views = {switches.c, switches.d, switches.e};
      for (int i = 0; i < 3; i++) {
         ((androidx.appcompat.widget.SwitchCompat) views[i]).setChecked(states[i]);
         ((View) views[i]).setOnClickListener(new DebugSwitchListener(this, switches, i));
      }
      this.dialog = new Dialog(this.activity);
      this.dialog.setContentView(root);
      this.showDialog();
   }

   /** After a purchase an open offer dialog has nothing left to sell, so it closes. */
   public final void refresh(boolean purchased) {
      if (purchased) this.dismissDialog();
   }

   /** No rewarded ad is loaded: the user is told, and one is loaded for the next try. */
   public final void showAdUnavailable() {
      android.widget.Toast.makeText(this.activity.getApplicationContext(), ru.quavilio.skin_pack_for_mcpe.R.string.ad_unavailable, android.widget.Toast.LENGTH_SHORT).show();
      ((app.ads.YandexAdsController) this.host.host.adsManager.adLoader).loadRewardedAd();
   }

   public final void showCountDialog(int current, int total) {
      this.dismissDialog();
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      View root = inflater.inflate(R.layout.dialog_count, null, false);
      // missingId always names the next view to look up, so a null lookup makes the exception
      // below report that view; with count_ok present but dialog_description absent, it names
      // dialog_description.
      int missingId = R.id.count_ok;
      AppCompatTextView closeButton = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.count_ok);
      if (closeButton != null) {
         missingId = R.id.dialog_description;
         AppCompatTextView messageView = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.dialog_description);
         if (messageView != null) {
            LinearLayout layout = (LinearLayout)root;
            this.dialog = new Dialog(this.activity);
            this.dialog.setContentView(layout);
            closeButton.setOnClickListener(new DialogClickHandler(this, 10));
            // The count_message string is filled with current and then total, for example 3 and
            // 10.
            messageView.setText(this.activity.getString(R.string.count_message, current, total));
            this.showDialog();
            return;
         }
      }

      // Reached only when a required view is missing from the inflated layout.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void showInfoDialog() {
      this.dismissDialog();
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      View root = inflater.inflate(R.layout.dialog_info, null, false);
      TextView closeButton = (TextView)ViewBindings.findChildViewById(root, R.id.info_ok);
      String resourceName;
      if (closeButton != null) {
         LinearLayout layout = (LinearLayout)root;
         this.dialog = new Dialog(this.activity);
         this.dialog.setContentView(layout);
         closeButton.setOnClickListener(new DialogClickHandler(this, 0));
         this.showDialog();
         // Set after showDialog, so this DismissHandler with 0 replaces the one with 2 attached
         // there, because a Dialog keeps a single dismiss listener.
         this.dialog.setOnDismissListener(new DismissHandler(this, 0));
      } else {
         resourceName = root.getResources().getResourceName(R.id.info_ok);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public final void showShareDialog(boolean share) {
      this.dismissDialog();
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      View root = inflater.inflate(R.layout.dialog_save_share, null, false);
      // Uses the same missingId pattern as showCountDialog across four views: the close icon, then
      // the three options in order.
      int missingId = R.id.save_dialog_close;
      AppCompatImageView closeButton = (AppCompatImageView)ViewBindings.findChildViewById(root, R.id.save_dialog_close);
      if (closeButton != null) {
         missingId = R.id.save_to_device;
         LinearLayout firstOption = (LinearLayout)ViewBindings.findChildViewById(root, R.id.save_to_device);
         if (firstOption != null) {
            missingId = R.id.save_to_gallery;
            LinearLayout secondOption = (LinearLayout)ViewBindings.findChildViewById(root, R.id.save_to_gallery);
            if (secondOption != null) {
               missingId = R.id.save_share;
               LinearLayout thirdOption = (LinearLayout)ViewBindings.findChildViewById(root, R.id.save_share);
               if (thirdOption != null) {
                  LinearLayout layout = (LinearLayout)root;
                  this.dialog = new Dialog(this.activity);
                  this.dialog.setContentView(layout);
                  // Each option gets a SaveClickHandler with the share flag and its own index 0, 1
                  // or 2; the close icon gets DialogClickHandler 1.
                  firstOption.setOnClickListener(new SaveClickHandler(this, share, 0));
                  secondOption.setOnClickListener(new SaveClickHandler(this, share, 1));
                  thirdOption.setOnClickListener(new SaveClickHandler(this, share, 2));
                  closeButton.setOnClickListener(new DialogClickHandler(this, 1));
                  this.showDialog();
                  return;
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void showNotEnoughDiamondsDialog() {
      this.dismissDialog();
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      View root = inflater.inflate(R.layout.dialog_not_enough_diamonds, null, false);
      AppCompatImageView closeButton = (AppCompatImageView)ViewBindings.findChildViewById(root, R.id.dialog_close);
      if (closeButton != null) {
         LinearLayout layout = (LinearLayout)root;
         this.dialog = new Dialog(this.activity);
         this.dialog.setContentView(layout);
         closeButton.setOnClickListener(new DialogClickHandler(this, 9));
         this.showDialog();
         // The analytics event is sent after the dialog is shown, and only while the presenter
         // still has a view host.
         PromptReason reason = PromptReason.NOT_ENOUGH_DIAMONDS;
         MainPresenter presenter = this.host.host;
         if (presenter.viewHost != null) {
            presenter.analytics.track(reason);
         }

      } else {
         String resourceName = root.getResources().getResourceName(R.id.dialog_close);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
