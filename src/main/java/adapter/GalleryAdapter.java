/*
 * Feeds three kinds of grids from one RecyclerView adapter, with mode fixed by whichever
 * constructor ran. Mode 0 lists the files of an asset pack directory and loads each as a preview,
 * mode 1 shows a fixed list of packs bound through PackGalleryHolder, and mode 2 shows skin parts
 * loaded through a SkinLoader with a shared BitmapCache. For modes 0 and 2 each bind creates a
 * loader, keeps it in the holder, gives it weak references to the image view and owner, and runs
 * it on the ExecutorService held by the app component. onViewRecycled later detaches that loader,
 * or mode 1's imageTask, from the recycled row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tn;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerImpl;
import com.google.android.play.core.assetpacks.AssetPackLocation;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.di.AppComponent;
import app.gallery.dialogs.DivViewHelper;
import app.media.BackgroundTask;
import app.media.PreviewTask;
import app.presenter.ControllerHolder;
import app.presenter.OwnerHolder;
import app.presenter.ViewFadeInHelper;
import app.session.FragmentTransitionCallback;
import app.skin.loader.SkinLoader;
import cache.BitmapCache;
import androidx.viewbinding.ViewBindings;
import app.ui.image.ImageBinding;
import app.ui.pack.PackBinding;
import app.ui.picker.PickerBinding;
import ru.quavilio.skin_pack_for_mcpe.App;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.SkinPart;

/**
 * Uses the raw RecyclerView.Adapter type, so each method casts the holder to the class created for
 * the current mode; onCreateViewHolder and the bind methods must agree on that pairing.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * 0 for pack files, 1 for the pack list, 2 for skin parts; it never changes after
     * construction, so every holder in one adapter has the same class.
     */
    public final int mode;
    /**
     * Holds absolute file path Strings in mode 0, PackGalleryItem objects in mode 1 and SkinPart
     * objects in mode 2.
     */
    public final ArrayList items;
    /**
     * The pack name in mode 0, which the binds do not read; an AssetPackManager passed to each
     * pack holder in mode 1; the BitmapCache given to each SkinLoader in mode 2.
     */
    public final Object source; // имя пака, AssetPackManager или BitmapCache
    /**
     * Cast to ControllerHolder in mode 0, ViewFadeInHelper in mode 1 and OwnerHolder in mode 2.
     */
    public final Object owner; // ControllerHolder, ViewFadeInHelper или OwnerHolder

    /**
     * Fills items synchronously from the pack directory, so the file scan runs on the calling
     * thread.
     */
    public GalleryAdapter(AssetPackManager assetPackManager, String packName, ControllerHolder controller) {
        this.mode = 0;
        this.items = new ArrayList();
        this.owner = controller;
        this.source = packName;

        // The manager must be an AssetPackManagerImpl for this cast; a null location leaves the
        // list empty.
        AssetPackLocation packLocation = ((AssetPackManagerImpl) assetPackManager).getPackLocation(packName);
        if (packLocation != null) {
            // Формируем путь к файлам пака
            String packPath = packLocation.assetsPath + "/maps/packs/" + packName;
            // For assetsPath A and pack name P the directory is A/maps/packs/P; if it does not
            // exist the list stays empty.
            File packDir = new File(packPath);

            if (packDir.exists()) {
                // listFiles returns null when the path is not a readable directory; entries come
                // in no guaranteed order, and subdirectories are added as paths too.
                File[] files = packDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        items.add(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Every mode counts the same list, so the result is items.size() whatever mode holds.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Bind only starts a load: the image view is handed to a task run on the executor, and this
     * method does not wait for it.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        switch (mode) {
            case 0: {
                ImageHolder holder = (ImageHolder) viewHolder;

                String path = (String) items.get(position);
                AppComponent component = App.component;
                // A fresh PreviewTask for every bind, stored in the holder so onViewRecycled can
                // clear its view reference.
                PreviewTask preview = new PreviewTask();
                preview.component = component;
                holder.loader = preview;
                AppCompatImageView image = holder.binding.image;

                // Weak references let the view and controller be collected even while the task is
                // queued or running.
                preview.imageRef = new WeakReference(image);
                preview.content = path;
                ControllerHolder controllerHolder = (ControllerHolder) owner;
                preview.presenterRef = new WeakReference(controllerHolder);
                // The preview task is wrapped in a BackgroundTask with code 2 before it is queued.
                BackgroundTask task = new BackgroundTask(2, preview);

                // The executor is taken from the component's view helper payload, which must be a
                // DivViewHelper holding an ExecutorService.
                ExecutorService executor = (ExecutorService) ((DivViewHelper) component.viewHelper).payload;

                executor.execute(task);
                return;
            }
            case 1: {
                PackGalleryHolder holder = (PackGalleryHolder) viewHolder;

                PackGalleryItem item = (PackGalleryItem) items.get(position);
                // Null payloads mean a full bind; payloads arrive only through the three-argument
                // onBindViewHolder.
                holder.bind((AssetPackManager) source, item, (ViewFadeInHelper) owner, null);
                return;
            }
            default: {
                PlaceholderHolder holder = (PlaceholderHolder) viewHolder;

                SkinPart part = (SkinPart) items.get(position);
                AppComponent component = App.component;

                // As in mode 0, a new SkinLoader per bind is kept in the holder, holds the image
                // and owner weakly, and shares the adapter's BitmapCache.
                SkinLoader loaderModel = new SkinLoader(component);
                holder.model = loaderModel;
                ImageView imageView = (ImageView) holder.binding.image;

                loaderModel.imageRef = new WeakReference(imageView);
                loaderModel.cache = (BitmapCache) source;
                loaderModel.part = part;
                OwnerHolder ownerHolder = (OwnerHolder) owner;

                loaderModel.ownerRef = new WeakReference(ownerHolder);

                // The loader is queued wrapped in a FragmentTransitionCallback with code 6.
                FragmentTransitionCallback taskLoad = new FragmentTransitionCallback(6, loaderModel);

                ExecutorService executor = (ExecutorService) ((DivViewHelper) component.viewHelper).payload;
                executor.execute(taskLoad);
                return;
            }
        }
    }

    /**
     * viewType is ignored; the layout and holder class follow mode alone.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                // Inflated against parent without attaching, as RecyclerView requires, so the
                // parent's layout parameters apply.
                ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_pack_skin, parent, false);
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.pack_skin_image);
                // A missing image view fails here with the resource name, before any bind can run
                // on the row.
                if (image == null) {
                    String resourceName = root.getResources().getResourceName(R.id.pack_skin_image);
                    throw new NullPointerException(("Missing required view with ID: " + resourceName));
                } else {
                    ImageBinding binding = new ImageBinding(root, image);

                    return new ImageHolder(binding);
                }
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_pack, parent, false);
                // missingId advances through pack_image, pack_state and pack_title, so the
                // exception names the first one absent.
                int missingId = R.id.pack_image;
                ImageView packImage = (ImageView) ViewBindings.findChildViewById(root, R.id.pack_image);
                if (packImage != null) {
                    missingId = R.id.pack_state;
                    AppCompatImageView lock = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.pack_state);
                    if (lock != null) {
                        missingId = R.id.pack_title;
                        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.pack_title);
                        if (nameText != null) {
                            // The constant 14 is passed through to PackBinding unchanged.
                            PackBinding binding = new PackBinding(root, packImage, lock, nameText, 14);

                            return new PackGalleryHolder(binding);
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException(("Missing required view with ID: " + resourceName));
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_skin_part, parent, false);
                ImageView partImage = (ImageView) ViewBindings.findChildViewById(root, R.id.part_image);
                if (partImage == null) {
                    String resourceName = root.getResources().getResourceName(R.id.part_image);
                    throw new NullPointerException(("Missing required view with ID: " + resourceName));
                } else {
                    // PickerBinding takes the constant 13 ahead of the image view.
                    PickerBinding binding = new PickerBinding(root, 13, partImage);

                    return new PlaceholderHolder(binding);
                }
            }
        }
    }

    /**
     * Runs when a row is handed back for reuse; each branch detaches the pending load from the row
     * before calling super.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

        switch (mode) {
            case 0: {
                ImageHolder holder = (ImageHolder) viewHolder;

                // A holder that was never bound has no loader, hence the null check; clearing
                // imageRef makes its get() return null from then on.
                PreviewTask loader = holder.loader;
                if (loader != null) {
                    ((WeakReference) loader.imageRef).clear();
                }
                super.onViewRecycled(holder);
                return;
            }
            case 1: {
                PackGalleryHolder holder = (PackGalleryHolder) viewHolder;

                // imageTask is cleared and then set to null, so a second recycle without a new
                // bind does nothing.
                tn task = holder.imageTask;
                if (task != null) {
                    ((WeakReference) task.d).clear();
                    holder.imageTask = null;
                }
                super.onViewRecycled(holder);
                return;
            }
            default: {
                PlaceholderHolder holder = (PlaceholderHolder) viewHolder;

                // Same as mode 0 for the skin part loader: only its image reference is cleared,
                // and the loader itself stays in the holder.
                SkinLoader loader = holder.model;
                if (loader != null) {
                    loader.imageRef.clear();
                }
                super.onViewRecycled(holder);
            }
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter; the
     * parameter named partType is the BitmapCache stored as source.
     */
    public GalleryAdapter(ArrayList list, OwnerHolder ownerHolder, BitmapCache partType) {
        super();
        this.mode = 2;
        this.items = new ArrayList<>(list);
        this.owner = ownerHolder;
        this.source = partType;
    }

    /**
     * Builds the fixed pack list in display order, which is not sorted by the first argument:
     * 1033, 1034, 1031 and so on. context is used only to read the title strings.
     */
    public GalleryAdapter(AssetPackManager from, Context context, ViewFadeInHelper controller) {
        super();
        this.mode = 1;
        this.items = new ArrayList<>();
        this.source = from;
        this.owner = controller;
        // Each title is a string resource decoded from Base64 as UTF-8; a resource that is not
        // valid Base64 makes decode throw IllegalArgumentException and the adapter is not created.
        items.add(new PackGalleryItem(1033, new String(android.util.Base64.decode(context.getString(2131820976), 0), java.nio.charset.StandardCharsets.UTF_8), 15, "pack_cards_13", "previews/preview33.webp"));
        items.add(new PackGalleryItem(1034, new String(android.util.Base64.decode(context.getString(2131820977), 0), java.nio.charset.StandardCharsets.UTF_8), 18, "pack_tiny_bunny", "previews/preview34.webp"));
        items.add(new PackGalleryItem(1031, new String(android.util.Base64.decode(context.getString(2131820974), 0), java.nio.charset.StandardCharsets.UTF_8), 310, "pack_cats", "previews/preview31.webp"));
        items.add(new PackGalleryItem(1032, new String(android.util.Base64.decode(context.getString(2131820975), 0), java.nio.charset.StandardCharsets.UTF_8), 345, "pack_memes", "previews/preview32.webp"));
        items.add(new PackGalleryItem(1027, new String(android.util.Base64.decode(context.getString(2131820969), 0), java.nio.charset.StandardCharsets.UTF_8), 92, "pack_rl", "previews/preview27.webp"));
        items.add(new PackGalleryItem(1030, new String(android.util.Base64.decode(context.getString(2131820973), 0), java.nio.charset.StandardCharsets.UTF_8), 53, "pack_hw", "previews/preview30.webp"));
        items.add(new PackGalleryItem(1028, new String(android.util.Base64.decode(context.getString(2131820970), 0), java.nio.charset.StandardCharsets.UTF_8), 214, "pack_sg", "previews/preview28.webp"));
        items.add(new PackGalleryItem(1029, new String(android.util.Base64.decode(context.getString(2131820971), 0), java.nio.charset.StandardCharsets.UTF_8), 77, "pack_sw", "previews/preview29.webp"));
        items.add(new PackGalleryItem(1025, new String(android.util.Base64.decode(context.getString(2131820967), 0), java.nio.charset.StandardCharsets.UTF_8), 200, "pack_25", "previews/preview25.webp"));
        items.add(new PackGalleryItem(1026, new String(android.util.Base64.decode(context.getString(2131820968), 0), java.nio.charset.StandardCharsets.UTF_8), 71, "pack_26", "previews/preview26.webp"));
        items.add(new PackGalleryItem(1019, new String(android.util.Base64.decode(context.getString(2131820960), 0), java.nio.charset.StandardCharsets.UTF_8), 96, "pack_19", "previews/preview19.webp"));
        items.add(new PackGalleryItem(1017, new String(android.util.Base64.decode(context.getString(2131820958), 0), java.nio.charset.StandardCharsets.UTF_8), 56, "pack_17", "previews/preview17.webp"));
        items.add(new PackGalleryItem(1011, new String(android.util.Base64.decode(context.getString(2131820952), 0), java.nio.charset.StandardCharsets.UTF_8), 150, "pack_11", "previews/preview11.webp"));
        items.add(new PackGalleryItem(1007, new String(android.util.Base64.decode(context.getString(2131820981), 0), java.nio.charset.StandardCharsets.UTF_8), 302, "pack_7", "previews/preview7.webp"));
        items.add(new PackGalleryItem(1002, new String(android.util.Base64.decode(context.getString(2131820961), 0), java.nio.charset.StandardCharsets.UTF_8), 293, "pack_second", "previews/preview2.webp"));
        items.add(new PackGalleryItem(1004, new String(android.util.Base64.decode(context.getString(2131820978), 0), java.nio.charset.StandardCharsets.UTF_8), 100, "pack_4", "previews/preview4.webp"));
        items.add(new PackGalleryItem(1001, new String(android.util.Base64.decode(context.getString(2131820950), 0), java.nio.charset.StandardCharsets.UTF_8), 89, "pack_first", "previews/preview1.webp"));
        items.add(new PackGalleryItem(1003, new String(android.util.Base64.decode(context.getString(2131820972), 0), java.nio.charset.StandardCharsets.UTF_8), 100, "pack_third", "previews/preview3.webp"));
        items.add(new PackGalleryItem(1005, new String(android.util.Base64.decode(context.getString(2131820979), 0), java.nio.charset.StandardCharsets.UTF_8), 116, "pack_5", "previews/preview5.webp"));
        items.add(new PackGalleryItem(1006, new String(android.util.Base64.decode(context.getString(2131820980), 0), java.nio.charset.StandardCharsets.UTF_8), 458, "pack_6", "previews/preview6.webp"));
        items.add(new PackGalleryItem(1008, new String(android.util.Base64.decode(context.getString(2131820982), 0), java.nio.charset.StandardCharsets.UTF_8), 1238, "pack_8", "previews/preview8.webp"));
        items.add(new PackGalleryItem(1009, new String(android.util.Base64.decode(context.getString(2131820983), 0), java.nio.charset.StandardCharsets.UTF_8), 150, "pack_9", "previews/preview9.webp"));
        items.add(new PackGalleryItem(1010, new String(android.util.Base64.decode(context.getString(2131820951), 0), java.nio.charset.StandardCharsets.UTF_8), 64, "pack_10", "previews/preview10.webp"));
        items.add(new PackGalleryItem(1012, new String(android.util.Base64.decode(context.getString(2131820953), 0), java.nio.charset.StandardCharsets.UTF_8), 164, "pack_12", "previews/preview12.webp"));
        items.add(new PackGalleryItem(1013, new String(android.util.Base64.decode(context.getString(2131820954), 0), java.nio.charset.StandardCharsets.UTF_8), 300, "pack_13", "previews/preview13.webp"));
        items.add(new PackGalleryItem(1014, new String(android.util.Base64.decode(context.getString(2131820955), 0), java.nio.charset.StandardCharsets.UTF_8), 320, "pack_14", "previews/preview14.webp"));
        items.add(new PackGalleryItem(1015, new String(android.util.Base64.decode(context.getString(2131820956), 0), java.nio.charset.StandardCharsets.UTF_8), 447, "pack_15", "previews/preview15.webp"));
        items.add(new PackGalleryItem(1016, new String(android.util.Base64.decode(context.getString(2131820957), 0), java.nio.charset.StandardCharsets.UTF_8), 280, "pack_16", "previews/preview16.webp"));
        items.add(new PackGalleryItem(1018, new String(android.util.Base64.decode(context.getString(2131820959), 0), java.nio.charset.StandardCharsets.UTF_8), 173, "pack_18", "previews/preview18.webp"));
        items.add(new PackGalleryItem(1020, new String(android.util.Base64.decode(context.getString(2131820962), 0), java.nio.charset.StandardCharsets.UTF_8), 428, "pack_20", "previews/preview20.webp"));
        items.add(new PackGalleryItem(1021, new String(android.util.Base64.decode(context.getString(2131820963), 0), java.nio.charset.StandardCharsets.UTF_8), 397, "pack_21", "previews/preview21.webp"));
        items.add(new PackGalleryItem(1022, new String(android.util.Base64.decode(context.getString(2131820964), 0), java.nio.charset.StandardCharsets.UTF_8), 334, "pack_22", "previews/preview22.webp"));
        items.add(new PackGalleryItem(1023, new String(android.util.Base64.decode(context.getString(2131820965), 0), java.nio.charset.StandardCharsets.UTF_8), 138, "pack_23", "previews/preview23.webp"));
        // Last of the 34 entries; the first arguments run from 1001 to 1034, each used once.
        items.add(new PackGalleryItem(1024, new String(android.util.Base64.decode(context.getString(2131820966), 0), java.nio.charset.StandardCharsets.UTF_8), 348, "pack_24", "previews/preview24.webp"));
    }

    /**
     * Only mode 1 uses payloads, passing them to PackGalleryHolder.bind so the holder can act on
     * them; other modes go to the base class, which calls the two-argument onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {

        switch (mode) {
            case 1: {
                PackGalleryHolder holder = (PackGalleryHolder) viewHolder;

                PackGalleryItem item = (PackGalleryItem) items.get(position);
                holder.bind((AssetPackManager) source, item, (ViewFadeInHelper) owner, payloads);
                return;
            }
            default: {
                super.onBindViewHolder(viewHolder, position, payloads);
            }
        }
    }
}
