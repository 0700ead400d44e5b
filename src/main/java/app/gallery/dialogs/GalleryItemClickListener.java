/*
 * Runs the action for a tapped option in a dialog about one image-editor gallery item, chosen by
 * type, after closing the dialog through the manager. Type 0 and any unlisted value load the item
 * through the controller; 1 opens it in the image editor; 2 posts a background task for it. Type 3
 * deletes it from saved prefs, from the gallery adapter and from disk.
 */
package app.gallery.dialogs;

import adapter.BackgroundAdapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.imageeditor.ImageSaveThread;

import codec.GalleryCodec;

import app.prefs.AppPrefs;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import tasks.BackgroundTask;

import app.host.ActivityRef;

import java.io.File;
import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

public final class GalleryItemClickListener implements View.OnClickListener {
   public final DialogManager manager;
   public final int type;
   public final ImageEditorGalleryItem item;

   public GalleryItemClickListener(DialogManager manager, ImageEditorGalleryItem item, int type) {
      this.type = type;
      this.manager = manager;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         this.manager.dismissDialog();
         this.manager.host.loadGalleryItem(this.item);
         break;
      case 1:
         this.manager.dismissDialog();
         MainPresenter presenter = this.manager.host.host;
         ActivityRef activityRef = presenter.viewHost;
         if (activityRef != null) {
            ImageEditorGalleryItem galleryItem = this.item;
            if (activityRef != null) {
               // Remembers the current view as the editor's return view, then hides the preview
               // and switches to the editor view.
               presenter.imageEditorReturnView = presenter.currentView;
               ((MainActivity)activityRef).hidePreview();
               presenter.navigateToView("VIEW_IMAGE_EDITOR", false);
            }

            ((MainActivity)presenter.viewHost).resetEditorPanels();
            MainActivity activity = (MainActivity)presenter.viewHost;
            String image = galleryItem.getImage();
            String background = galleryItem.getBackground();
            ImageEditor editor = (ImageEditor)activity.binding.imageEditor.editor;
            // Resetting first and then setting fileName and backgroundPath gives the load thread
            // started below this item's paths.
            editor.reset();
            editor.fileName = image;
            editor.backgroundPath = background;
            editor.loadBackground(background);
            // A running load is interrupted and a new one started for this item
            Thread loadThread = editor.loadThread;
            if (loadThread != null && loadThread.isAlive()) {
               editor.loadThread.interrupt();
            }
            // A fresh thread object is needed each time, because a Java Thread cannot be started
            // twice.
            editor.loadThread = new ImageSaveThread(editor, 0);
            editor.loadThread.start();
         }
         break;
      case 2:
         this.manager.dismissDialog();
         RewardAdController controller = this.manager.host;
         if (controller.host.viewHost != null) {
            // The task runs 100 ms later on the main thread, after the dismissal, and is posted
            // only if a view host existed at click time.
            new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(controller, 14, this.item), 100L);
         }
         break;
      case 3:
         this.manager.dismissDialog();
         MainPresenter galleryPresenter = this.manager.host.host;
         if (galleryPresenter.viewHost != null) {
            AppPrefs prefs = AppPrefs.getInstance();
            ArrayList gallery = prefs.galleryItems;
            ImageEditorGalleryItem removedItem = this.item;
            // The prefs list is changed and saved, encoded by GalleryCodec, only when the item was
            // in it.
            if (gallery.contains(removedItem)) {
               gallery.remove(removedItem);
               prefs.saveString("PREF_IMAGE_EDITOR_GALLERY", new GalleryCodec().encode(gallery));
            }

            BackgroundAdapter galleryAdapter = galleryPresenter.backgroundAdapter;
            ArrayList items = galleryAdapter.items;
            // The index is taken before removal so that notifyItemRemoved targets the row the item
            // held; -1 means the adapter did not list it.
            int index = items.indexOf(removedItem);
            if (index != -1) {
               items.remove(removedItem);
               galleryAdapter.notifyItemRemoved(index);
            }

            // Tells the activity whether any items remain, so it can show or hide its empty state.
            boolean hasItems = galleryPresenter.backgroundAdapter.items.size() > 0;
            ((MainActivity)galleryPresenter.viewHost).toggleGalleryEmptyState(hasItems);
            MainActivity galleryActivity = (MainActivity)galleryPresenter.viewHost;
            // The image file is found from the item's image name and deleted last; a null result
            // skips the deletion.
            File file = androidx.appcompat.app.FontCallbackBase.galleryFile(galleryActivity, removedItem.getImage());
            if (file != null) {
               file.delete();
            }
         }
         break;
      default:
         this.manager.dismissDialog();
         this.manager.host.loadGalleryItem(this.item);
      }

   }
}
