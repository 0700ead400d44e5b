/*
 * UI task for an ImageSaveThread that drives its progress indicator and editor by action code.
 * Code 0 shows progress, disables controls and signals start; 1 shows a failure toast; 2 closes
 * progress, re-enables controls, signals finish and reports a failed save. Any other code finishes
 * a successful save: it clears the editor's modified flag and records the image and its background
 * path in the stored gallery list and in the presenter's adapter. It then replaces any open dialog
 * with the saved-image dialog. This gallery work runs only when the editor has a galleryListener
 * and the presenter has a viewHost.
 */
package app.imageeditor;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.BackgroundAdapter;
import androidx.viewbinding.ViewBindings;
import codec.GalleryCodec;
import app.billing.SettingsSelectionController;
import app.gallery.dialogs.ClickHandler;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.GalleryItemClickListener;
import app.host.ActivityRef;
import app.prefs.AppPrefs;
import app.presenter.MainPresenter;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

public final class EditorGalleryTask implements Runnable {
    public final int action;
    public final ImageSaveThread owner;

    public EditorGalleryTask(ImageSaveThread imageSaveThread, int action) {
        this.action = action;
        this.owner = imageSaveThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays true unless the adapter list is empty at the toggle below.
        boolean hasItems = true;
        ImageSaveThread imageSaveThread = this.owner;
        switch (this.action) {
            case 0:
                imageSaveThread.progress.show();
                ImageEditor imageEditor = imageSaveThread.editor;
                imageEditor.setControlsEnabled(false);
                ImageEditor.onTaskStarted(imageEditor);
                return;
            case 1:
                Toast.makeText(imageSaveThread.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            case 2:
                imageSaveThread.progress.dismiss();
                ImageEditor imageEditor2 = imageSaveThread.editor;
                imageEditor2.setControlsEnabled(true);
                ImageEditor.onTaskFinished(imageEditor2);
                Toast.makeText(imageEditor2.getContext().getApplicationContext(), R.string.image_save_failed, Toast.LENGTH_SHORT).show();
                return;
            default:
                imageSaveThread.progress.dismiss();
                ImageEditor imageEditor3 = imageSaveThread.editor;
                // modified is cleared before the gallery update, so it is false even when the
                // listener or host is null.
                imageEditor3.modified = false;
                ImageEditor.onTaskFinished(imageEditor3);
                imageEditor3.setControlsEnabled(true);
                SettingsSelectionController settingsSelectionController = imageEditor3.galleryListener;
                if (settingsSelectionController != null) {
                    String image = imageEditor3.fileName;
                    String background = imageEditor3.backgroundPath;
                    MainPresenter mainPresenter = settingsSelectionController.activity.presenter;
                    // Without a viewHost, no prefs, adapter or dialog work is done.
                    if (mainPresenter.viewHost != null) {
                        AppPrefs prefs = AppPrefs.getInstance();
                        ArrayList galleryItems = prefs.galleryItems;
                        Iterator iterator = galleryItems.iterator();
                        ImageEditorGalleryItem galleryItem;
                        // Update the stored item for this image, or add a new one.
                        while (true) {
                            if (iterator.hasNext()) {
                                galleryItem = (ImageEditorGalleryItem) iterator.next();
                                // Items match by string equality of the image; only the first
                                // match is updated, because the loop stops there. Either branch
                                // saves the whole list, encoded by GalleryCodec, under the same
                                // preference key.
                                if (galleryItem.getImage().equals(image)) {
                                    galleryItem.setBackground(background);
                                    prefs.saveString("PREF_IMAGE_EDITOR_GALLERY", new GalleryCodec().encode(galleryItems));
                                    break;
                                }
                            } else {
                                galleryItem = new ImageEditorGalleryItem(image, background);
                                galleryItems.add(galleryItem);
                                prefs.saveString("PREF_IMAGE_EDITOR_GALLERY", new GalleryCodec().encode(galleryItems));
                                break;
                            }
                        }
                        BackgroundAdapter backgroundAdapter = mainPresenter.backgroundAdapter;
                        ArrayList items = backgroundAdapter.items;
                        // contains relies on ImageEditorGalleryItem's equals. A new item is
                        // appended and announced as inserted at its index, and a known one is
                        // announced as changed.
                        if (!items.contains(galleryItem)) {
                            items.add(galleryItem);
                            backgroundAdapter.notifyItemInserted(items.indexOf(galleryItem));
                        } else {
                            backgroundAdapter.notifyItemChanged(items.indexOf(galleryItem));
                        }
                        ActivityRef activityRef = mainPresenter.viewHost;
                        // The item is in items by this point, so the size is at least one and true
                        // is passed.
                        if (items.size() <= 0) {
                            hasItems = false;
                        }
                        ((MainActivity) activityRef).toggleGalleryEmptyState(hasItems);
                        DialogManager dialogManager = mainPresenter.dialogFactory;
                        // The dialog already open is dismissed before the new one is built, and
                        // the new Dialog is stored on dialogManager.
                        dialogManager.dismissDialog();
                        MainActivity mainActivity = dialogManager.activity;
                        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_image_saved, null, false);
                        // missingId is updated before each lookup, so the exception below names
                        // the first ID not found. IDs are checked in the order
                        // btn_add_to_favorites, btn_delete_item, btn_item_set, img_icon2.
                        int missingId = R.id.btn_add_to_favorites;
                        LinearLayout okButton = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.btn_add_to_favorites);
                        if (okButton != null) {
                            missingId = R.id.btn_delete_item;
                            LinearLayout openGalleryButton = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.btn_delete_item);
                            if (openGalleryButton != null) {
                                missingId = R.id.btn_item_set;
                                LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.btn_item_set);
                                if (shareButton != null) {
                                    missingId = R.id.img_icon2;
                                    AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(dialogView, R.id.img_icon2);
                                    if (closeButton != null) {
                                        (dialogManager.dialog = new Dialog(mainActivity)).setContentView((LinearLayout) dialogView);
                                        // Listeners are wired by resource ID: img_icon2 gets
                                        // ClickHandler code 7, btn_item_set gets a
                                        // GalleryItemClickListener for this item with code 4,
                                        // btn_delete_item gets code 8 and btn_add_to_favorites
                                        // gets code 9.
                                        closeButton.setOnClickListener(new ClickHandler(dialogManager, 7));
                                        shareButton.setOnClickListener(new GalleryItemClickListener(dialogManager, galleryItem, 4));
                                        openGalleryButton.setOnClickListener(new ClickHandler(dialogManager, 8));
                                        okButton.setOnClickListener(new ClickHandler(dialogManager, 9));
                                        dialogManager.showDialog();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null, so the layout must hold all
                        // four views or this throws.
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                    }
                    return;
                }
                return;
        }
    }
}
