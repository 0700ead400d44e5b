/*
 * Handles taps on the two fixed tiles of the background gallery. Kind 0, the add tile, opens a
 * locked-backgrounds dialog or an add-background dialog depending on the pro flag and
 * PREF_UNLOCKED_BACKGROUNDS; any other kind opens a store page. All work goes through the
 * MainPresenter reached via the ControllerRef, and nothing happens when that presenter has no
 * viewHost. Each dialog is inflated, its required children are checked, and it is stored as the
 * DialogManager's dialog, wired to handlers and then shown.
 */
package adapter;

import androidx.viewbinding.ViewBindings;
import app.gallery.dialogs.ClickHandler;
import app.gallery.dialogs.DialogClickHandler;
import app.gallery.dialogs.DialogManager;
import app.prefs.AppPrefs;
import app.presenter.ControllerRef;
import app.presenter.MainPresenter;
import app.host.ActivityRef;
import app.skin.util.SkinUtilsKt;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class ControlClickListener implements View.OnClickListener {
   /**
    * BackgroundAdapter passes 0 for the add tile and 1 for the wallpaper tile; only 0 has its own
    * branch.
    */
   public final int kind;
   public final ControllerRef host;

   public ControlClickListener(ControllerRef host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      ControllerRef controller = this.host;
      switch (this.kind) {
      case 0:
         // Same lock test as the adapter's lock icon, so an add tile shown with the lock opens the
         // locked dialog.
         if (!AppPrefs.getInstance().proActive && !AppPrefs.getInstance().prefs.getBoolean("PREF_UNLOCKED_BACKGROUNDS", false)) {
            MainPresenter presenter = controller.host;
            if (presenter.viewHost != null) {
               DialogManager dialogManager = presenter.dialogFactory;
               // dismissDialog is called while dialogManager.dialog still holds the earlier
               // dialog, since that field is overwritten a few lines later; the other branch keeps
               // the same order.
               dialogManager.dismissDialog();
               Context context = dialogManager.activity;
               View root = LayoutInflater.from(context).inflate(R.layout.dialog_backgrounds_locked, null, false);
               // missingId advances before each lookup, so a missing view is reported by the ID of
               // the first one not found.
               int missingId = R.id.bg_locked_diamonds;
               View firstRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bg_locked_diamonds);
               if (firstRow != null) {
                  missingId = R.id.pack_unlock_pro;
                  View secondRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.pack_unlock_pro);
                  if (secondRow != null) {
                     missingId = R.id.pack_unlock_close;
                     View iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.pack_unlock_close);
                     if (iconView != null) {
                        missingId = R.id.bg_locked_message;
                        TextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.bg_locked_message);
                        if (messageView != null) {
                           LinearLayout layout = (LinearLayout) root;
                           Dialog dialog = new Dialog(context);
                           dialogManager.dialog = dialog;
                           dialog.setContentView(layout);
                           // The message is formatted from R.string.purchase_diamonds with the
                           // number 30 as its argument.
                           messageView.setText(context.getString(R.string.purchase_diamonds, 30));
                           // The close icon, pro row and diamonds row get DialogClickHandler 29,
                           // ClickHandler 0 and ClickHandler 1 on the same DialogManager;
                           // showDialog runs only after the content and all listeners are in
                           // place.
                           iconView.setOnClickListener(new DialogClickHandler(dialogManager, 29));
                           secondRow.setOnClickListener(new ClickHandler(dialogManager, 0));
                           firstRow.setOnClickListener(new ClickHandler(dialogManager, 1));
                           dialogManager.showDialog();
                           return;
                        }
                     }
                  }
               }

               // Thrown only inside the viewHost check; with no view host the click does nothing.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         } else {
            MainPresenter presenter = controller.host;
            if (presenter.viewHost != null) {
               DialogManager dialogManager = presenter.dialogFactory;
               dialogManager.dismissDialog();
               MainActivity activity = dialogManager.activity;
               // On the unlocked path, the add-background dialog uses the activity held by
               // DialogManager and maps the camera, gallery and close views to DialogClickHandler
               // codes 26, 27 and 28.
               View root = LayoutInflater.from(activity).inflate(R.layout.dialog_add_background, null, false);
               int missingId = R.id.add_bg_camera;
               View firstRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.add_bg_camera);
               if (firstRow != null) {
                  missingId = R.id.add_bg_gallery;
                  View secondRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.add_bg_gallery);
                  if (secondRow != null) {
                     missingId = R.id.add_bg_close;
                     View iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.add_bg_close);
                     if (iconView != null) {
                        LinearLayout layout = (LinearLayout) root;
                        Dialog dialog = new Dialog(activity);
                        dialogManager.dialog = dialog;
                        dialog.setContentView(layout);
                        firstRow.setOnClickListener(new DialogClickHandler(dialogManager, 26));
                        secondRow.setOnClickListener(new DialogClickHandler(dialogManager, 27));
                        iconView.setOnClickListener(new DialogClickHandler(dialogManager, 28));
                        dialogManager.showDialog();
                        return;
                     }
                  }
               }

               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }

         return;
      default:
         // The viewHost is cast to MainActivity to open the store page for the fixed package name;
         // with no activity the click does nothing.
         ActivityRef activityRef = controller.host.viewHost;
         if (activityRef != null) {
            SkinUtilsKt.openMarketPage((MainActivity) activityRef, "example.avatarmaker");
         }
         return;
      }
   }
}
