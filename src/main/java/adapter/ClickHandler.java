/*
 * Handles clicks for several screens through one listener class: the mode fixed at construction
 * picks the branch in onClick, and target and data are cast to the types that branch expects.
 * Modes 0 and 1 build a dialog through the presenter's DialogManager, checking the required child
 * views in order and wiring option listeners before showing it. Mode 2 turns a picked bitmap into
 * PNG bytes, crops it to the regions of the selected skin part unless mirroring is on, and hands
 * it to the model editor. Mode 3 opens a market page, and any other mode loads the picked bitmap
 * as the current skin. Each branch does nothing when its presenter has no view host or its weak
 * reference has been cleared.
 */
package adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

import app.host.ActivityRef;
import app.gallery.dialogs.DialogClickHandler;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.GalleryItemClickListener;
import app.gallery.dialogs.ModelEditor;
import app.gallery.dialogs.PackClickListener;
import app.media.PreviewTask;
import app.prefs.AppPrefs;
import app.presenter.ControllerHolder;
import app.presenter.MainPresenter;
import app.presenter.OwnerHolder;
import app.presenter.PresenterHolder;
import app.presenter.ViewFadeInHelper;
import app.skin.loader.SkinLoader;
import app.skin.util.SkinUtilsKt;
import androidx.viewbinding.ViewBindings;
import imaging.ImageUtils;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;

// -----------------------------------------------------------------------------
// Общий обработчик кликов: действие выбирается по mode,
// тип target и data зависит от mode.
// -----------------------------------------------------------------------------
public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch of onClick: 0 opens the image source dialog, 1 handles a pack tap, 2
     * applies a skin part, 3 opens a market page, and any other value loads a skin. It also fixes
     * which types target and data must have.
     */
    public final int mode;
    /**
     * Cast per mode: PresenterHolder for 0, ViewFadeInHelper for 1, SkinLoader for 2,
     * MainPresenter for 3 and PreviewTask otherwise; a mismatch throws ClassCastException only
     * when the view is clicked, not when the handler is built.
     */
    public final Object target; // презентер, фоновая задача или их держатель
    /**
     * Cast per mode: ImageEditorGalleryItem for 0, PackGalleryItem for 1, Bitmap for 2 and the
     * default branch, and a String handed to openMarketPage for 3.
     */
    public final Object data; // данные для обработки

    /**
     * Stores the values without checking them against mode; target comes first and mode second in
     * the argument list.
     */
    public ClickHandler(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The default branch takes every mode other than 0 to 3, so an unknown mode loads a skin
        // rather than doing nothing.
        switch (mode) {
            case 0: { // диалог выбора источника изображения
                MainPresenter presenter = ((PresenterHolder) target).presenter;
                // A null viewHost means the presenter has no screen attached, so the click is
                // dropped without building a dialog.
                if (presenter.viewHost != null) {
                    DialogManager manager = presenter.dialogFactory;
                    // The manager's current dialog is dismissed before manager.dialog is replaced
                    // with the new one below.
                    manager.dismissDialog();
                    MainActivity activity = manager.activity;
                    // Inflated with no parent, so the root's XML layout parameters are not
                    // applied; the view is attached later through setContentView.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_gallery_item, null, false);
                    // missingId tracks the view about to be looked up and advances after each one
                    // is found, so after the first failed lookup it names that view. For example,
                    // if gallery_item_vk exists but gallery_item_file does not, the exception
                    // names gallery_item_file.
                    int missingId = R.id.gallery_item_vk;
                    LinearLayout dialogOptionVk = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.gallery_item_vk);
                    if (dialogOptionVk != null) {
                        missingId = R.id.gallery_item_file;
                        LinearLayout dialogOptionFile = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.gallery_item_file);
                        if (dialogOptionFile != null) {
                            missingId = R.id.gallery_item_games;
                            LinearLayout dialogOptionGames = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.gallery_item_games);
                            if (dialogOptionGames != null) {
                                missingId = R.id.dialog_close;
                                AppCompatImageView dialogIconCancelImage = (AppCompatImageView) ViewBindings.findChildViewById(dialogView, R.id.dialog_close);
                                if (dialogIconCancelImage != null) {
                                    // The inflated root must be a LinearLayout or this cast
                                    // throws.
                                    LinearLayout root = (LinearLayout) dialogView;
                                    manager.dialog = new Dialog(activity);
                                    manager.dialog.setContentView(root);
                                    // The close icon gets a DialogClickHandler with code 13 on the
                                    // same manager.
                                    dialogIconCancelImage.setOnClickListener(new DialogClickHandler(manager, 13));
                                    ImageEditorGalleryItem item = (ImageEditorGalleryItem) data;
                                    // The three options and the delete row share the same item and
                                    // differ only by the code given to GalleryItemClickListener: 0
                                    // for games, 1 for file, 2 for vk and 3 for delete.
                                    dialogOptionGames.setOnClickListener(new GalleryItemClickListener(manager, item, 0));
                                    dialogOptionFile.setOnClickListener(new GalleryItemClickListener(manager, item, 1));
                                    dialogOptionVk.setOnClickListener(new GalleryItemClickListener(manager, item, 2));
                                    // gallery_item_delete is fetched with findViewById and no
                                    // missing-view check, so the layout must contain it.
                                    root.findViewById(R.id.gallery_item_delete).setOnClickListener(new GalleryItemClickListener(manager, item, 3));
                                    // Shown only after every listener is attached, so the first
                                    // tap on any option already has its handler.
                                    manager.showDialog();
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when one of the nested lookups returned null; the message names
                    // the resource held in missingId.
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
            }
            case 1: { // клик по паку в галерее
                // Here the presenter comes from ViewFadeInHelper.host rather than from a
                // PresenterHolder.
                MainPresenter host = ((ViewFadeInHelper) target).host;
                if (host.viewHost != null) {
                    AppPrefs prefs = AppPrefs.getInstance();
                    PackGalleryItem packItem = (PackGalleryItem) data;
                    // A pack that is still locked opens the unlock dialog and returns; an unlocked
                    // pack skips the dialog and goes straight to host.buyPack below.
                    if (!prefs.isPackUnlocked(packItem.id())) {
                        DialogManager factory = host.dialogFactory;
                        // Same pattern as mode 0: close the current dialog, inflate the layout,
                        // then check each required child in order.
                        factory.dismissDialog();
                        MainActivity ctx = factory.activity;
                        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_pack_unlock, null, false);
                        // missingId walks through the six required ids in the order they are
                        // checked, ending at the first absent one.
                        int missingId = R.id.pack_unlock_options;
                        LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_options);
                        if (optionContainer != null) {
                            missingId = R.id.pack_unlock_rate;
                            FrameLayout viewDisable = (FrameLayout) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_rate);
                            if (viewDisable != null) {
                                missingId = R.id.pack_unlock_pro;
                                LinearLayout packlockedContainer = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_pro);
                                if (packlockedContainer != null) {
                                    missingId = R.id.pack_unlock_close;
                                    AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_close);
                                    if (close != null) {
                                        missingId = R.id.pack_unlock_image;
                                        ImageView packImageView = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_image);
                                        if (packImageView != null) {
                                            missingId = R.id.pack_unlock_price;
                                            AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.pack_unlock_price);
                                            if (priceTextView != null) {
                                                LinearLayout root = (LinearLayout) dialogView;
                                                factory.dialog = new Dialog(ctx);
                                                factory.dialog.setContentView(root);
                                                // The lock and option rows show when no pack is
                                                // unlocked yet, or when the PREF_LOCKED_PACK_RATING
                                                // flag is false; the flag counts as true when it is
                                                // unset. Otherwise only viewDisable shows.
                                                if (AppPrefs.getInstance().unlockedPacks.size() < 1 || !AppPrefs.getInstance().prefs.getBoolean("PREF_LOCKED_PACK_RATING", true)) {
                                                    packlockedContainer.setVisibility(View.VISIBLE);
                                                    optionContainer.setVisibility(View.VISIBLE);
                                                    viewDisable.setVisibility(View.GONE);
                                                } else {
                                                    packlockedContainer.setVisibility(View.GONE);
                                                    optionContainer.setVisibility(View.GONE);
                                                    viewDisable.setVisibility(View.VISIBLE);
                                                }
                                                // The preview asset is decoded with bounds of one
                                                // eighth of the screen size; on a 1080 by 2400
                                                // screen that is 135 by 300. A null result leaves
                                                // the image view as the layout set it.
                                                Bitmap rawPixels = ImageUtils.decodeAsset(ctx.getAssets(), packItem.imageName(), ImageUtils.getScreenWidth() / 8, ImageUtils.getScreenHeight() / 8);
                                                if (rawPixels != null) {
                                                    packImageView.setImageBitmap(rawPixels);
                                                }
                                                // The title string's format argument is filled with
                                                // the constant 50.
                                                priceTextView.setText(ctx.getString(R.string.ads_unlock_packs_title, Integer.valueOf(50)));
                                                // Close and the pro container get DialogClickHandler
                                                // codes 19 and 20; both option rows get a
                                                // PackClickListener for this item, with code 0 for
                                                // the option container and 1 for viewDisable.
                                                close.setOnClickListener(new DialogClickHandler(factory, 19));
                                                packlockedContainer.setOnClickListener(new DialogClickHandler(factory, 20));
                                                optionContainer.setOnClickListener(new PackClickListener(factory, packItem, 0));
                                                viewDisable.setOnClickListener(new PackClickListener(factory, packItem, 1));
                                                // Shown after all visibility and listeners are set;
                                                // returning here keeps buyPack from running for a
                                                // locked pack.
                                                factory.showDialog();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Thrown when any required child of dialog_pack_unlock is absent, naming
                        // the first one missing.
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // Reached only for an unlocked pack while a view host is attached.
                    host.buyPack(packItem);
                }
                break;
            }
            case 2: { // выбор части скина
                // The SkinLoader holds its owner weakly; once the owner has been collected get()
                // returns null and the click is ignored.
                SkinLoader skinLoader = (SkinLoader) target;

                OwnerHolder ownerHolder = (OwnerHolder) skinLoader.ownerRef.get();
                if (ownerHolder != null) {
                    Bitmap bitmap = (Bitmap) data;
                    // The picked bitmap is encoded to PNG once here; every later path either uses
                    // these bytes as they are or decodes them again for cropping.
                    byte[] skinBytes = SkinUtilsKt.toPngBytes(bitmap);

                    MainPresenter controller = ownerHolder.owner;
                    if (controller.viewHost != null) {
                        ModelEditor editor = controller.skinEditor;

                        // With no model loaded the part is not applied at all.
                        if (!editor.hasNoModel()) {
                            SkinParameters.Type partType = controller.partType;
                            boolean isMirrored = controller.mirrored;

                            // Defaults to the full texture, which is what setPart receives when
                            // mirroring is on or the part type has no case below.
                            byte[] finalBytes = skinBytes;

                            // Без зеркалирования из текстуры переносятся только области выбранной части
                            if (!isMirrored) {
                                // Each cropping case decodes the PNG back, draws chosen rectangles
                                // of it into a blank 64 by 64 canvas and re-encodes the result, so
                                // only those regions carry pixels.
                                switch (partType) {
                                    case EYES:
                                    case HAT:
                                    case GLASSES: {
                                        // If decoding fails source is null and nothing is drawn,
                                        // so a fully transparent 64 by 64 texture is still sent to
                                        // setPart.
                                        Bitmap source = BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length);
                                        // A new ARGB_8888 bitmap starts fully transparent, so
                                        // everything outside the copied regions stays empty.
                                        Bitmap transformed = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                                        if (source != null) {
                                            Canvas canvas = new Canvas(transformed);
                                            Paint paint = new Paint();
                                            // Copies the 32 by 16 block whose top-left is x 32, y
                                            // 0 to the top-left corner; the source must be at
                                            // least 64 wide and 16 high or createBitmap throws.
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 32, 0, 32, 16), 0f, 0f, paint);
                                        }
                                        finalBytes = SkinUtilsKt.toPngBytes(transformed);
                                        break;
                                    }
                                    case HAIR: {
                                        Bitmap source = BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length);
                                        Bitmap transformed = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                                        if (source != null) {
                                            Canvas canvas = new Canvas(transformed);
                                            Paint paint = new Paint();
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 32, 0, 32, 16), 0f, 0f, paint);
                                            // Adds the 24 by 16 block at x 16, y 32, drawn at x
                                            // 16, y 16; together with the first copy the source
                                            // needs at least 64 by 48 pixels.
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 16, 32, 24, 16), 16f, 16f, paint);
                                        }
                                        finalBytes = SkinUtilsKt.toPngBytes(transformed);
                                        break;
                                    }
                                    case JACKET: {
                                        Bitmap source = BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length);
                                        Bitmap transformed = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                                        if (source != null) {
                                            Canvas canvas = new Canvas(transformed);
                                            Paint paint = new Paint();
                                            // Three blocks are moved: 24 by 16 from (16, 32) to
                                            // (16, 16), 16 by 16 from (40, 32) to (40, 16), and 16
                                            // by 16 from (48, 48) to (32, 48); the last one needs
                                            // a source of at least 64 by 64.
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 16, 32, 24, 16), 16f, 16f, paint);
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 40, 32, 16, 16), 40f, 16f, paint);
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 48, 48, 16, 16), 32f, 48f, paint);
                                        }
                                        finalBytes = SkinUtilsKt.toPngBytes(transformed);
                                        break;
                                    }
                                    case PANTS: {
                                        Bitmap source = BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length);
                                        Bitmap transformed = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                                        if (source != null) {
                                            Canvas canvas = new Canvas(transformed);
                                            Paint paint = new Paint();
                                            // Two 16 by 16 blocks: the one at (0, 32) goes to (0,
                                            // 16) and the one at (0, 48) goes to (16, 48).
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 0, 32, 16, 16), 0f, 16f, paint);
                                            canvas.drawBitmap(Bitmap.createBitmap(source, 0, 48, 16, 16), 16f, 48f, paint);
                                        }
                                        finalBytes = SkinUtilsKt.toPngBytes(transformed);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }

                            // The mirrored flag is passed along unchanged, so the editor sees the
                            // same flag that decided whether cropping happened.
                            editor.setPart(partType, finalBytes, isMirrored);
                        }
                    }

                }

                break;
            }
            case 3: { // открыть страницу в магазине
                // In this mode target is the presenter itself, and its viewHost must be a
                // MainActivity for the cast below.
                ActivityRef viewHost = ((MainPresenter) target).viewHost;
                if (viewHost != null) {
                    SkinUtilsKt.openMarketPage((MainActivity) viewHost, (String) data);
                }
                break;
            }
            default: { // загрузка выбранного скина
                PreviewTask previewTask = (PreviewTask) target;
                // presenterRef is a weak reference to the ControllerHolder; a cleared reference
                // drops the click.
                ControllerHolder controller = (ControllerHolder) ((WeakReference) previewTask.presenterRef).get();
                if (controller != null) {
                    // The bitmap is encoded only after the holder is known to be alive.
                    byte[] skinBytes = SkinUtilsKt.toPngBytes((Bitmap) data);
                    MainPresenter presenter = controller.controller;
                    ActivityRef ref = presenter.viewHost;
                    if (ref != null) {
                        ((MainActivity) ref).binding.packDetails.setVisibility(View.GONE);
                        // The preview is hidden before the skin is loaded.
                        presenter.loadSkinFromBytes(skinBytes);
                    }
                }
                break;
            }
        }
    }
}
