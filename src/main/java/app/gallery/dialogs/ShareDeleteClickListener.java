/*
 * Handles dialog buttons that act on one path string, with type choosing the action. 0 shares the
 * file as video, 1 saves it to device storage, 2 opens it in another app, 3 spends 20 diamonds on
 * an unlock task, 4 unlocks or buys the pack it names, and any other type deletes a skin. Each
 * branch first closes the dialog. The saving branch picks a folder picker, a direct copy or a
 * permission request, depending on API level and granted permission.
 */
package app.gallery.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.prefs.AppPrefs;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import sharing.ShareHelper;

import app.skin.util.SkinUtilsKt;

import tasks.BackgroundTask;

import app.host.ActivityRef;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.play_billing.SkinFiles;

import adapter.SkinListAdapter;

import java.util.ArrayList;

import manager.SkinRepository;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class ShareDeleteClickListener implements View.OnClickListener {
   public final DialogManager manager;
   public final int type;
   /**
    * Depending on type, this is a file path, a pack name or a skin file name such as 42.png.
    */
   public final String path;

   public ShareDeleteClickListener(DialogManager manager, String path, int type) {
      this.type = type;
      this.manager = manager;
      this.path = path;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         Dialog shareDialog = this.manager.dialog;
         if (shareDialog != null) {
            shareDialog.dismiss();
         }

         Context context = view.getContext();
         Intent intent = new Intent(Intent.ACTION_SEND);
         intent.setType("video/*");
         // Lets the receiving app read the content URI that ShareHelper returns.
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         Uri uri = ShareHelper.getShareUri(context, this.path);
         // A null URI shows a long failure toast; a device with no app to handle the chooser shows
         // a short one instead.
         if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, SkinUtilsKt.getShareText(context, false));

            try {
               Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_with));
               context.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
               Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_LONG).show();
         }
         break;
      case 1:
         DialogManager saveManager = this.manager;
         Dialog saveDialog = saveManager.dialog;
         if (saveDialog != null) {
            saveDialog.dismiss();
         }

         RewardAdController saveController = saveManager.host;
         if (saveController != null) {
            MainPresenter savePresenter = saveController.host;
            ActivityRef activityRef = savePresenter.viewHost;
            if (activityRef != null) {
               // The path is kept as pendingPackName; the branch below API 29 reads it back from
               // there.
               savePresenter.pendingPackName = this.path;
               // On API 29 and up a document tree is picked, with request code 111 for the
               // activity result; below that, writing needs the storage permission.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  Intent treeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

                  try {
                     ((MainActivity)savePresenter.viewHost).startActivityForResult(treeIntent, 111);
                  } catch (ActivityNotFoundException e) {
                     ((MainActivity)savePresenter.viewHost).showMessage(R.string.save_failed);
                  }
               } else if (ContextCompat.checkSelfPermission((MainActivity)activityRef, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                  // With permission already granted, the copy runs at once if a name is pending;
                  // otherwise a failure message is shown.
                  if (savePresenter.pendingPackName != null) {
                     MainActivity saveActivity = (MainActivity)savePresenter.viewHost;
                     String packName = savePresenter.pendingPackName;
                     SkinFiles.copyToMovies(saveActivity, packName);
                  } else {
                     ((MainActivity)savePresenter.viewHost).showMessage(R.string.save_failed);
                  }
               } else {
                  // Without permission, it is requested with code 110, and nothing is copied in
                  // this call.
                  MainActivity permissionActivity = (MainActivity)savePresenter.viewHost;
                  ActivityCompat.requestPermissions(permissionActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
               }
            }
         }
         break;
      case 2:
         DialogManager videoManager = this.manager;
         Dialog videoDialog = videoManager.dialog;
         if (videoDialog != null) {
            videoDialog.dismiss();
         }

         // Unlike the other branches, this one needs no presenter or view host.
         ShareHelper.openInApp(view.getContext(), "com.google.android.youtube", this.path);
         break;
      case 3:
         DialogManager unlockManager = this.manager;
         // dismissDialog also clears the manager's dialog field and lifts the touch block, which
         // the direct dismiss in the other branches does not do.
         unlockManager.dismissDialog();
         RewardAdController unlockController = unlockManager.host;
         MainPresenter unlockPresenter = unlockController.host;
         // Task 13 is queued 100 ms later, and only when the 20 diamonds were spent.
         if (unlockPresenter.viewHost != null && MainPresenter.spendDiamonds(unlockPresenter, 20)) {
            new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(unlockController, 13, this.path), 100L);
         }
         break;
      case 4:
         DialogManager purchaseManager = this.manager;
         purchaseManager.dismissDialog();
         MainPresenter purchasePresenter = purchaseManager.host.host;
         if (purchasePresenter.viewHost != null) {
            // With the debug-purchases pref on, the pack is unlocked without the store; otherwise
            // a purchase flow starts for it.
            if (AppPrefs.getInstance().debugPurchases) {
               MainPresenter.unlockPack(purchasePresenter, this.path, true);
            } else {
               MainActivity purchaseActivity = (MainActivity)purchasePresenter.viewHost;
               String purchasePack = this.path;
               purchasePresenter.storeManager.launchPurchase(purchaseActivity, purchasePack);
            }
         }
         break;
      default:
         DialogManager deleteManager = this.manager;
         Dialog deleteDialog = deleteManager.dialog;
         if (deleteDialog != null) {
            deleteDialog.dismiss();
         }

         RewardAdController deleteController = deleteManager.host;
         if (deleteController != null) {
            MainPresenter deletePresenter = deleteController.host;
            if (deletePresenter.viewHost != null) {
               // The skin id is the text before .png, so 42.png gives 42; a path without .png, or
               // with a non-numeric prefix, throws here.
               long skinId = Long.parseLong(this.path.substring(0, this.path.indexOf(".png")));
               SkinRepository repository = SkinRepository.getInstance();
               MainActivity deleteActivity = (MainActivity)deletePresenter.viewHost;
               // Default skins stay on disk and in the repository but are still removed from the
               // list below; any other skin leaves the repository only if its file was deleted.
               if (!SkinRepository.isDefaultSkin(skinId)) {
                  String fileName = skinId + ".png";
                  if (SkinFiles.deleteSkin(deleteActivity, skinId)) {
                     repository.skins.remove(fileName);
                  }
               }

               SkinListAdapter skinAdapter = deletePresenter.toolAdapter;
               ArrayList items = skinAdapter.items;
               // The index is found before removal so that the adapter animates the right row.
               int index = items.indexOf(this.path);
               if (index != -1) {
                  items.remove(this.path);
                  skinAdapter.notifyItemRemoved(index);
               }
            }
         }
      }

   }
}
