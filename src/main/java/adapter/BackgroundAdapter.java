/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used. Mode 0 shows background
 * tiles: an add tile, the stored backgrounds and a wallpaper tile. Mode 1 shows the image editor
 * gallery, copied from AppPrefs. Each mode inflates its own layout, checks its required child
 * views and wraps the result in its own holder type. Binding starts image loading on the executor
 * held by App.component and wires clicks, while recycling cuts the holder's link to that loading
 * work. The casts of host and items in each method hold only when the mode matches the constructor
 * that set them.
 */
package adapter;

import androidx.viewbinding.ViewBindings;
import binding.LinearLayoutBinding;
import app.di.AppComponent;
import app.gallery.dialogs.DivViewHelper;
import imaging.ImageUtils;
import app.media.BackgroundTask;
import app.media.ImageEditorLoadTask;
import app.media.PreviewTask;
import app.ui.pack.PackBinding;
import app.prefs.AppPrefs;
import app.presenter.ControllerRef;
import app.presenter.PresenterHolder;
import androidx.core.content.res.ResourcesCompat;
import app.skin.util.SkinUtilsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Oi;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import ru.quavilio.skin_pack_for_mcpe.App;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // 0 lists background gallery items, 1 lists image editor items.
   public final int mode;
   /**
    * A ControllerRef in mode 0 and a PresenterHolder in mode 1; onBindViewHolder casts it without
    * checking, so the constructor decides which cast is valid.
    */
   public final Object host;
   /**
    * Holds BgGalleryItem objects in mode 0 and ImageEditorGalleryItem objects in mode 1;
    * ItemClickListener removes entries from it directly and then calls notifyItemRemoved.
    */
   public final ArrayList items;

   @Override
   public final int getItemCount() {
      // Both modes count the same list, so the switch needs only a default branch.
      switch (this.mode) {
      default:
         return this.items.size();
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.mode) {
      default: {
         // Any mode other than 0 uses the image editor cell. missingId is moved forward before
         // each lookup, so the exception below names the first child that is absent.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_editor_gallery, parent, false);
         int missingId = R.id.gallery_image;
         ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.gallery_image);
         if (firstImage != null) {
            missingId = R.id.gallery_background;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.gallery_background);
            if (secondImage != null) {
               missingId = R.id.item_progress;
               CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.item_progress);
               if (progressIndicator != null) {
                  ConstraintLayout layout = (ConstraintLayout) view;
                  return new PreviewHolder(new PackBinding(layout, firstImage, secondImage, progressIndicator, 12));
               }
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 0: {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false);
         RelativeLayout layout = (RelativeLayout) view;
         int missingId = R.id.bg_cell_content;
         // bg_cell_content and bg_cell_wallpaper_icon are checked for presence but not passed into
         // the binding; the root RelativeLayout is passed twice, as root and as the click area
         // read in onBindViewHolder.
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bg_cell_content) != null) {
            missingId = R.id.bg_cell_wallpaper;
            ConstraintLayout wallpaperContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bg_cell_wallpaper);
            if (wallpaperContainer != null) {
               missingId = R.id.bg_cell_delete;
               AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bg_cell_delete);
               if (deleteButton != null) {
                  missingId = R.id.bg_cell_preview;
                  AppCompatImageView preview = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bg_cell_preview);
                  if (preview != null) {
                     missingId = R.id.bg_cell_lock;
                     AppCompatImageView lockIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bg_cell_lock);
                     if (lockIcon != null) {
                        missingId = R.id.bg_cell_wallpaper_icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.bg_cell_wallpaper_icon) != null) {
                           return new BackgroundViewHolder(new LinearLayoutBinding(layout, layout, wallpaperContainer, deleteButton, preview, lockIcon, 7));
                        }
                     }
                  }
               }
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.mode) {
      case 0: {
         BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
         BgGalleryItem item = (BgGalleryItem) this.items.get(position);
         // The add tile is matched by both the default flag and its fixed filename, so a
         // non-default item with the same name falls through to the ordinary branch.
         if (item.isDefault() && item.filename().equals("bg_gallery_add")) {
            ControllerRef controller = (ControllerRef) this.host;
            ConstraintLayout wallpaperContainer = (ConstraintLayout) holder.binding.wallpaperContainer;
            // Holders are reused across positions, so each of the three branches sets the
            // wallpaper, delete and lock visibility itself rather than relying on the inflated
            // state.
            wallpaperContainer.setVisibility(View.GONE);
            AppCompatImageView deleteButton = (AppCompatImageView) holder.binding.deleteButton;
            deleteButton.setVisibility(View.GONE);
            deleteButton.setOnClickListener(null);
            // The lock shows unless the pro flag is set or PREF_UNLOCKED_BACKGROUNDS is true;
            // ControlClickListener kind 0 repeats this test to choose between the locked dialog
            // and the add dialog.
            if (!AppPrefs.getInstance().proActive && !AppPrefs.getInstance().prefs.getBoolean("PREF_UNLOCKED_BACKGROUNDS", false)) {
               ((AppCompatImageView) holder.binding.lockIcon).setVisibility(View.VISIBLE);
            } else {
               ((AppCompatImageView) holder.binding.lockIcon).setVisibility(View.GONE);
            }

            AppCompatImageView preview = (AppCompatImageView) holder.binding.preview;
            preview.setImageDrawable(ResourcesCompat.getDrawable(preview.getResources(), R.drawable.bg_gallery_add, preview.getContext().getTheme()));
            // The 36 dp inset shrinks the add icon inside the cell; the ordinary branch resets it
            // to 0 because a recycled holder may still carry it.
            preview.setPadding(ImageUtils.dp(36), ImageUtils.dp(36), ImageUtils.dp(36), ImageUtils.dp(36));
            RelativeLayout clickArea = (RelativeLayout) holder.binding.clickArea;
            ControlClickListener listener = new ControlClickListener(controller, 0);
            clickArea.setOnClickListener(listener);
         } else if (item.isDefault() && item.filename().equals("bg_gallery_wallpaper")) {
            ControllerRef controller = (ControllerRef) this.host;
            AppCompatImageView deleteButton = (AppCompatImageView) holder.binding.deleteButton;
            deleteButton.setVisibility(View.GONE);
            deleteButton.setOnClickListener(null);
            ((AppCompatImageView) holder.binding.lockIcon).setVisibility(View.GONE);
            ConstraintLayout wallpaperContainer = (ConstraintLayout) holder.binding.wallpaperContainer;
            wallpaperContainer.setVisibility(View.VISIBLE);
            ControlClickListener listener = new ControlClickListener(controller, 1);
            wallpaperContainer.setOnClickListener(listener);
         } else {
            ControllerRef controller = (ControllerRef) this.host;
            // Only user-added backgrounds get a delete button, wired to ItemClickListener kind 0;
            // default ones hide it and drop its listener.
            if (item.isDefault()) {
               AppCompatImageView deleteButton = (AppCompatImageView) holder.binding.deleteButton;
               deleteButton.setVisibility(View.GONE);
               deleteButton.setOnClickListener(null);
            } else {
               AppCompatImageView deleteButton = (AppCompatImageView) holder.binding.deleteButton;
               deleteButton.setVisibility(View.VISIBLE);
               ItemClickListener deleteListener = new ItemClickListener(controller, item, 0);
               deleteButton.setOnClickListener(deleteListener);
            }

            ((ConstraintLayout) holder.binding.wallpaperContainer).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.lockIcon).setVisibility(View.GONE);
            AppCompatImageView preview = (AppCompatImageView) holder.binding.preview;
            // The old bitmap is cleared first so the cell does not keep a previous item's image
            // while the new load runs.
            preview.setImageBitmap(null);
            preview.setPadding(ImageUtils.dp(0), ImageUtils.dp(0), ImageUtils.dp(0), ImageUtils.dp(0));
            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An Oi instance is kept on the holder and given a weak reference to the preview plus
            // the item, then handed to a BackgroundTask run on the executor taken from
            // App.component; onViewRecycled clears that reference.
            AppComponent component = App.component;
            Oi imageTask = new Oi(19, component);
            holder.imageTask = imageTask;
            imageTask.d = new WeakReference<>(preview);
            imageTask.e = item;
            BackgroundTask task = new BackgroundTask(0, imageTask);
            ((ExecutorService) ((DivViewHelper) component.viewHelper).payload).execute(task);
            RelativeLayout clickArea = (RelativeLayout) holder.binding.clickArea;
            // A tap on the cell selects the background through ItemClickListener kind 1.
            ItemClickListener selectListener = new ItemClickListener(controller, item, 1);
            clickArea.setOnClickListener(selectListener);
         }
         return;
      }
      default: {
         PreviewHolder holder = (PreviewHolder) viewHolder;
         ImageEditorGalleryItem item = (ImageEditorGalleryItem) this.items.get(position);
         ((ImageView) holder.binding.secondImage).setImageBitmap(null);
         ((ImageView) holder.binding.firstImage).setImageBitmap(null);
         // A loader from an earlier bind of this holder loses its callback before a new one
         // starts, so only the newest loader holds the DivViewHelper tied to this holder.
         PreviewTask previousLoader = holder.loader;
         if (previousLoader != null) {
            previousLoader.callback = null;
            holder.loader = null;
         }

         Context context = holder.itemView.getContext();
         AppComponent component = App.component;
         // The loader gets the item and a callback wrapping the holder, then runs as an
         // ImageEditorLoadTask on the same executor that mode 0 uses.
         PreviewTask loader = new PreviewTask(context, component, 0);
         holder.loader = loader;
         DivViewHelper callback = new DivViewHelper(8, holder);
         loader.content = item;
         loader.callback = callback;
         ExecutorService executor = (ExecutorService) ((DivViewHelper) component.viewHelper).payload;
         ImageEditorLoadTask task = new ImageEditorLoadTask(loader, 0);
         executor.execute(task);
         holder.itemView.setOnClickListener(new ClickHandler((PresenterHolder) this.host, 0, item));
         return;
      }
      }
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      switch (this.mode) {
      case 0: {
         BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
         // Clearing the weak reference makes its get() return null from now on, so the task from
         // the last bind can no longer reach this holder's preview through it.
         Oi imageTask = holder.imageTask;
         if (imageTask != null) {
            ((WeakReference) imageTask.d).clear();
         }

         super.onViewRecycled(holder);
         return;
      }
      default: {
         PreviewHolder holder = (PreviewHolder) viewHolder;
         // Same detaching as in onBindViewHolder; the loader field is nulled so the next bind
         // finds no previous loader.
         PreviewTask loader = holder.loader;
         if (loader != null) {
            loader.callback = null;
            holder.loader = null;
         }

         super.onViewRecycled(holder);
         return;
      }
      }
   }

   /**
    * Image editor mode takes its own list filled from the AppPrefs gallery list at construction,
    * so later additions to or removals from that list are not seen here.
    */
   public BackgroundAdapter(PresenterHolder host) {
      this.mode = 1;
      this.items = new ArrayList<>();
      this.host = host;
      this.items.addAll(AppPrefs.getInstance().galleryItems);
   }

   /**
    * In background mode, position 0 is the add tile, then come the backgrounds from
    * listBackgrounds, with the wallpaper tile inserted at index 5.
    */
   public BackgroundAdapter(Context context, ControllerRef host) {
      this.mode = 0;
      this.items = new ArrayList<>();
      this.host = host;
      this.items.add(new BgGalleryItem("bg_gallery_add", true));
      this.items.addAll(SkinUtilsKt.listBackgrounds(context));
      // add(5, ...) needs at least 5 entries already, so listBackgrounds must return 4 or more
      // items or ArrayList throws IndexOutOfBoundsException; with 10 backgrounds, positions 1 to 4
      // hold the first four, 5 the wallpaper tile and 6 to 14 the rest.
      this.items.add(5, new BgGalleryItem("bg_gallery_wallpaper", true));
   }
}
