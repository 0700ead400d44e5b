/*
 * Acts on one background tile: kind 0 deletes a user-added background file and its list entry, and
 * any other kind makes the item the current background. Both paths read and write AppPrefs and
 * reach the screen through the MainPresenter behind the ControllerRef, whose viewHost is cast to
 * MainActivity.
 */
package adapter;

import codec.GalleryCodec;
import imaging.ImageUtils;
import app.prefs.AppPrefs;
import app.presenter.ControllerRef;
import app.presenter.MainPresenter;
import app.host.ActivityRef;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.Iterator;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;

public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final ControllerRef host;
   public final BgGalleryItem item;

   public ItemClickListener(ControllerRef host, BgGalleryItem item, int kind) {
      this.kind = kind;
      this.host = host;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 0: {
         MainPresenter presenter = this.host.host;
         if (presenter.viewHost != null) {
            MainActivity activity = (MainActivity) presenter.viewHost;
            StringBuilder pathBuilder = new StringBuilder();
            // The path is the app's external Pictures directory, then "Background gallery", then
            // the item's filename: a directory of /x/Pictures and filename a.png give
            // /x/Pictures/Background gallery/a.png; String.valueOf turns a null directory into the
            // text null.
            String picturesDir = String.valueOf(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            pathBuilder.append(picturesDir);
            String separator = File.separator;
            pathBuilder.append(separator);
            pathBuilder.append("Background gallery");
            pathBuilder.append(separator);
            BgGalleryItem galleryItem = this.item;
            pathBuilder.append(galleryItem.filename());
            File file = new File(pathBuilder.toString());
            // If the file is absent nothing changes, not even the list entry.
            if (file.exists()) {
               BgGalleryItem current = AppPrefs.getInstance().getCurrentBackground();
               // Deleting the active background first drops PREF_CURRENT_BACKGROUND, sets the type
               // to 1 and clears the preview, so the saved setting no longer names the file being
               // removed.
               if (current != null && current.filename().equals(galleryItem.filename())) {
                  AppPrefs.getInstance().removePref("PREF_CURRENT_BACKGROUND");
                  AppPrefs.getInstance().saveInt(1, "PREF_BACKGROUND_TYPE");
                  ((MainActivity) presenter.viewHost).setPreviewBitmap(null);
                  ((MainActivity) presenter.viewHost).updatePlaceholderImages(1);
               }

               file.delete();
               BackgroundAdapter adapter = ((MainActivity) presenter.viewHost).binding.backgroundGallery.adapter;
               if (adapter != null) {
                  Iterator iterator = adapter.items.iterator();

                  BgGalleryItem listed;
                  while (true) {
                     if (!iterator.hasNext()) {
                        return;
                     }

                     listed = (BgGalleryItem) iterator.next();
                     // The loop stops at the first entry equal to the item; if none matches, it
                     // returns without notifying.
                     if (listed.equals(galleryItem)) {
                        break;
                     }
                  }

                  // indexOf also returns the first equal entry, the one the iterator stopped on,
                  // so the index is read before iterator.remove() shifts later entries and is then
                  // passed to notifyItemRemoved.
                  int index = adapter.items.indexOf(listed);
                  iterator.remove();
                  adapter.notifyItemRemoved(index);
               }
            }
         }
         return;
      }
      default: {
         // Selection saves the encoded item and type 2 even without an activity; the bitmap and
         // placeholders update only when one is attached, while refreshCounters runs in both
         // cases.
         AppPrefs.getInstance().saveString("PREF_CURRENT_BACKGROUND", GalleryCodec.encode(this.item));
         AppPrefs.getInstance().saveInt(2, "PREF_BACKGROUND_TYPE");
         MainPresenter presenter = this.host.host;
         ActivityRef activityRef = presenter.viewHost;
         if (activityRef != null) {
            Bitmap bitmap = ImageUtils.loadBackground(this.item, (MainActivity) activityRef);
            ((MainActivity) presenter.viewHost).setPreviewBitmap(bitmap);
            ((MainActivity) presenter.viewHost).updatePlaceholderImages(2);
         }

         presenter.refreshCounters();
         return;
      }
      }
   }
}
