/*
 * Carries out one of twelve MainPresenter actions on the main activity, chosen by kind. The
 * actions include opening the skin or parts editor, unlocking a pending pack, opening the pack
 * gallery, showing or hiding the loading overlay, showing a failure toast or a "not enough
 * diamonds" dialog, and refreshing purchase badges. Most cases go ahead only when viewHost is set
 * and the activity is not finishing. Cases 5, 6 and 7 check only that viewHost is non-null. The
 * presenter fields skinEditor, skinState, currentView, pendingPack and glSurface are read or
 * written here, so this code expects the presenter to hold them in a consistent state.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import adapter.PickerActionClickListener;
import app.events.PromptReason;
import app.gallery.dialogs.ClickHandler;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.ModelEditor;
import app.host.ActivityRef;
import app.prefs.AppPrefs;
import androidx.viewbinding.ViewBindings;
import app.views.DialogViews;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class ActivityRunnable implements Runnable {
   /**
    * Selects the action in run(): 0 to 10 are named cases, and any other value opens the skin
    * details through the default branch.
    */
   public final int kind;
   public final MainPresenter owner;
   public ActivityRunnable(MainPresenter owner, int kind){
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      MainPresenter controller = this.owner;
      switch (this.kind) {
         case 0: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing() && controller.viewHost != null) {
               ModelEditor editor = controller.skinEditor;
               // Nothing happens when the editor has no model, so the view and the skin mode stay
               // unchanged.
               if (!editor.hasNoModel()) {
                  // State 2 is set before the skin details view is opened and before setSkinMode,
                  // so both of those see the new state.
                  controller.skinState = 2;
                  if (!controller.currentView.equals("VIEW_SKIN_DETAILS")) {
                     // The reload flag is raised only when a switch to VIEW_SKIN_DETAILS is
                     // needed. If that view is already current, the screen is left as it is.
                     controller.skinDetailsNeedsReload = true;
                     controller.navigateToView("VIEW_SKIN_DETAILS", false);
                  }

                  ((MainActivity)controller.viewHost).setSkinMode(controller.skinState);
                  // State 0 puts the GL surface on screen as a preview, and any other state hides
                  // the preview.
                  if (controller.skinState == 0) {
                     ((MainActivity)controller.viewHost).showPreview(controller.glSurface);
                  } else {
                     ((MainActivity)controller.viewHost).hidePreview();
                  }

                  ((MainActivity)controller.viewHost).openEditor(editor.getPreviewBytes(), false);
               }
            }
            return;
         }
         case 1: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               controller.resumeAfterPro();
            }
            return;
         }
         case 2: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               PackGalleryItem item = controller.pendingPack;
               if (item != null) {
                  controller.unlockPackItem(item);
               }

               // pendingPack is cleared whether or not it was set, so the same pack is not
               // unlocked a second time when this case runs again.
               controller.pendingPack = null;
            }
            return;
         }
         case 3: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing() && controller.viewHost != null) {
               // The view shown now is saved in packGalleryReturnView before navigateToView is
               // called.
               controller.packGalleryReturnView = controller.currentView;
               controller.navigateToView("VIEW_PACK_GALLERY", false);
            }
            return;
         }
         case 4: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing() && controller.viewHost != null) {
               ModelEditor editor = controller.skinEditor;
               if (!editor.hasNoModel()) {
                  // The editor skin is saved before the state changes to 1 and the parts editor
                  // opens with the preview bytes.
                  controller.saveEditorSkin();
                  controller.skinState = 1;
                  if (!controller.currentView.equals("VIEW_SKIN_DETAILS")) {
                     controller.skinDetailsNeedsReload = true;
                     controller.navigateToView("VIEW_SKIN_DETAILS", false);
                  }

                  ((MainActivity)controller.viewHost).setSkinMode(controller.skinState);
                  if (controller.skinState == 0) {
                     ((MainActivity)controller.viewHost).showPreview(controller.glSurface);
                  } else {
                     ((MainActivity)controller.viewHost).hidePreview();
                  }

                  ((MainActivity)controller.viewHost).openPartsEditor(editor.getPreviewBytes());
               }
            }
            return;
         }
         case 5: {
            ActivityRef host = controller.viewHost;
            if (host != null) {
               ((ConstraintLayout)((MainActivity)host).binding.loadingOverlay.root).setVisibility(View.VISIBLE);
               MainActivity activity = (MainActivity)controller.viewHost;
               activity.showLoadingMessage(activity.getString(R.string.loading_message));
               controller.glSurface.setZOrderOnTop(false);
            }
            return;
         }
         case 6: {
            ActivityRef host = controller.viewHost;
            if (host != null) {
               ((MainActivity)host).hideLoadingOverlay();
               controller.glSurface.setZOrderOnTop(true);
            }
            return;
         }
         case 7: {
            ActivityRef host = controller.viewHost;
            if (host != null) {
               Toast.makeText(((MainActivity)host).getApplicationContext(), R.string.action_failed, Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 8: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               DialogManager dialogs = controller.dialogFactory;
               // Any dialog already open is dismissed first, so only one dialog is held in
               // dialogs.dialog at a time.
               dialogs.dismissDialog();
               Context context = dialogs.activity;
               View view = LayoutInflater.from(context).inflate(R.layout.dialog_not_enough_watch_ad, null, false);
               // missingId always names the next child to be looked up. When a lookup returns
               // null, the chain stops and the exception at the end reports that ID. For example,
               // if dialog_close is missing, missingId is still dialog_close when the chain falls
               // through.
               int missingId = R.id.dialog_watch_ad;
               View buyButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dialog_watch_ad);
               if (buyButton != null) {
                  missingId = R.id.dialog_close;
                  View closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dialog_close);
                  if (closeButton != null) {
                     missingId = R.id.dialog_progress;
                     CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.dialog_progress);
                     if (indicator != null) {
                        missingId = R.id.not_enough_message;
                        TextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.not_enough_message);
                        if (messageView != null) {
                           missingId = R.id.dialog_content;
                           FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dialog_content);
                           if (content != null) {
                              Object defaults = DialogViews.EMPTY;
                              LinearLayout root = (LinearLayout) view;
                              DialogViews views = new DialogViews();
                              views.button = buyButton;
                              views.progress = indicator;
                              views.content = content;
                              (dialogs.dialog = new Dialog(context)).setContentView(root);
                              // The message shows the diamond count currently held in AppPrefs.
                              messageView.setText(context.getString(R.string.not_enough_diamonds_have, Integer.valueOf(AppPrefs.getInstance().diamonds)));
                              closeButton.setOnClickListener(new ClickHandler(dialogs, 5));
                              // The buy button gets the DialogViews bundle, which holds the
                              // button, progress indicator and content, together with the ads
                              // manager, so the listener can update those views.
                              buyButton.setOnClickListener(new PickerActionClickListener(dialogs, views, controller.adsManager, 2));
                              dialogs.showDialog();
                              PromptReason reason = PromptReason.NOT_ENOUGH_DIAMONDS;
                              MainPresenter target = dialogs.host.host;
                              // The NOT_ENOUGH_DIAMONDS event is tracked only when the presenter
                              // reached through the dialog manager still has a view host. The
                              // dialog is already showing at this point either way.
                              if (target.viewHost == null) {
                                 return;
                              }

                              target.analytics.track(reason);
                              return;
                           }
                        }
                     }
                  }
               }

               // This is reached only when a required child is missing from the inflated layout.
               // The error names the resource of the first missing ID.
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            return;
         }
         case 9: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               ((MainActivity)controller.viewHost).updatePremiumBadge();
               ((MainActivity)controller.viewHost).refreshBackgroundPurchases();
            }
            return;
         }
         case 10: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               Activity activity = (MainActivity)controller.viewHost;
               // Case 2, the pending-pack unlock, is queued through runOnUiThread instead of being
               // run inline.
               activity.runOnUiThread(new ActivityRunnable(controller, 2));
            }
            return;
         }
         default: {
            ActivityRef host = controller.viewHost;
            if (host != null && !((MainActivity)host).isFinishing()) {
               // The details view is opened first, and the editor's current preview bitmap is then
               // placed into it.
               controller.openSkinDetails();
               controller.setSkinBitmap(controller.skinEditor.getPreview());
            }
            return;
         }
      }
   }
}
