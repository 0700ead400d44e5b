/*
 * Handles the save and share buttons of DialogManager dialogs. After closing the dialog, each type
 * reaches the MainPresenter through DialogManager.host and its host field, and does nothing more
 * when either that host or its viewHost is missing. Type 0 saves the edited skin to device
 * storage, type 1 stores it in the app's own skin gallery and list, and any other type writes a
 * PNG to the cache directory and offers it through a share chooser. returnToGallery, fixed at
 * construction, decides whether to go back to the skin gallery afterwards.
 */
package app.gallery.dialogs;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import adapter.SkinListAdapter;

import androidx.core.content.FileProvider;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;
import app.prefs.AppPrefs;

import kotlin.io.CloseableKt;

import com.google.android.gms.internal.play_billing.SkinFiles;

import text.FileNameBuilder;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import manager.SkinRepository;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel;

public final class SaveClickHandler implements View.OnClickListener {
    public final int type;
    public final DialogManager dialogManager;
    /**
     * When true, each type can finish with returnToSkinGallery, and type 0 routes that through the
     * presenter's rateSkinPending flag.
     */
    public final boolean returnToGallery;

    public SaveClickHandler(DialogManager dialogManager, boolean returnToGallery, int type) {
        this.type = type;
        this.dialogManager = dialogManager;
        this.returnToGallery = returnToGallery;
    }

    @Override
    public final void onClick(View view) {
        boolean returnToGallery = this.returnToGallery;
        DialogManager manager = dialogManager;
        switch (type) {
            case 0: {
                if (manager.dialog != null) {
                    manager.dialog.dismiss();
                }

                RewardAdController rewardAds = manager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        // saveEditorSkin runs before anything is exported. The flag is stored on
                        // the presenter rather than in a local, so on the pre-Q branches it is
                        // still set after this click returns.
                        controller.saveEditorSkin();
                        controller.rateSkinPending = returnToGallery;
                        // From API 29 (Q) the preview is exported through SkinFiles.exportSkin
                        // with no permission check. A non-null path counts as success, sets
                        // PREF_RATE_SKIN_SAVED and is shown in the saved_to message, while a null
                        // path shows save_failed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (controller.viewHost != null) {
                                ModelEditor editor = controller.skinEditor;
                                if (!editor.hasNoModel()) {
                                    Bitmap preview = editor.getPreview();
                                    // A null preview shows save_failed and skips the gallery
                                    // return, leaving rateSkinPending as it was set above.
                                    if (preview == null) {
                                        ((MainActivity) controller.viewHost).showMessage(R.string.save_failed);
                                    } else {
                                        MainActivity activity = (MainActivity) controller.viewHost;
                                        String path = SkinFiles.exportSkin(activity, preview);
                                        if (path != null) {
                                            AppPrefs.getInstance().saveBoolean("PREF_RATE_SKIN_SAVED", true);
                                            MainActivity current = (MainActivity) controller.viewHost;
                                            current.showText(current.getString(R.string.saved_to, path));
                                        } else {
                                            ((MainActivity) controller.viewHost).showMessage(R.string.save_failed);
                                        }

                                        // The flag is reset before returnToSkinGallery is called,
                                        // and the return happens whether the exported path was
                                        // null or not.
                                        if (controller.rateSkinPending) {
                                            controller.rateSkinPending = false;
                                            controller.returnToSkinGallery();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Below Q, WRITE_EXTERNAL_STORAGE is required. If it is granted,
                            // saveSkin runs now; otherwise the permission is requested with code
                            // 108 and nothing is saved in this click.
                            MainActivity activity = (MainActivity) controller.viewHost;
                            if (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                controller.saveSkin();
                            } else {
                                MainActivity current = (MainActivity) controller.viewHost;
                                ActivityCompat.requestPermissions(current,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                if (manager.dialog != null) {
                    manager.dialog.dismiss();
                }

                RewardAdController rewardAds = manager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        ModelEditor editor = controller.skinEditor;
                        if (!editor.hasNoModel()) {
                            SkinModel model = editor.model;
                            long id;
                            if (model != null) {
                                id = model.getId();
                            } else {
                                id = -100L;
                            }
                            // -100: no model; -1: new skin that still needs a gallery id
                            if (id != -100L) {
                                controller.saveEditorSkin();
                                SkinModel current = editor.model;
                                if (current != null) {
                                    // The temp map is copied into the default map before
                                    // getPreview, so the preview is taken after that copy.
                                    current.saveTempMapToDefault();
                                }
                                Bitmap preview = editor.getPreview();
                                // For a new skin, the next gallery id is set on the model and the
                                // skin is saved in SkinRepository with the preview. Its file name
                                // is inserted just before the last list entry, as in
                                // DialogClickHandler type 23, and SkinFiles.deleteSkin is then
                                // called for id -1.
                                if (id == -1L) {
                                    long newId = GalleryIdGenerator.getInstance().nextId();
                                    SkinModel created = editor.model;
                                    if (created != null) {
                                        created.setId(newId);
                                    }
                                    SkinRepository repository = SkinRepository.getInstance();
                                    MainActivity activity = (MainActivity) controller.viewHost;
                                    repository.saveSkin(activity, newId, preview);
                                    String fileName = FileNameBuilder.build(new StringBuilder(), newId, ".png");
                                    SkinListAdapter adapter = controller.toolAdapter;
                                    ArrayList items = adapter.items;
                                    items.add(items.size() - 1, fileName);
                                    adapter.notifyItemInserted(items.indexOf(fileName));
                                    MainActivity host = (MainActivity) controller.viewHost;
                                    SkinFiles.deleteSkin(host, -1L);
                                } else {
                                    SkinRepository repository = SkinRepository.getInstance();
                                    MainActivity activity = (MainActivity) controller.viewHost;
                                    // Default skins are never deleted or rewritten on disk, but
                                    // their list row is still refreshed below.
                                    if (!SkinRepository.isDefaultSkin(id)) {
                                        String fileName = id + ".png";
                                        ArrayList skinFiles = repository.skins;
                                        // The && chain short-circuits: if the name is not listed,
                                        // nothing is deleted or written, and if deleteSkin returns
                                        // false, saveSkin is never called.
                                        if (skinFiles.contains(fileName) && SkinFiles.deleteSkin(activity, id)
                                                && !SkinFiles.saveSkin(activity, id, preview)) {
                                            // The file name is dropped from skinFiles only when
                                            // the file exists and SkinFiles.saveSkin returns false for this id
                                            // and preview.
                                            skinFiles.remove(fileName);
                                        }
                                    }

                                    String fileName = id + ".png";
                                    SkinListAdapter adapter = controller.toolAdapter;
                                    ArrayList items = adapter.items;
                                    // The name is set back unchanged at its own index. The effect
                                    // comes from notifyItemChanged with the UPDATE_ITEM payload,
                                    // which asks the RecyclerView to rebind just that row and
                                    // passes the payload to the adapter.
                                    if (items.contains(fileName)) {
                                        int index = items.indexOf(fileName);
                                        items.set(index, fileName);
                                        adapter.notifyItemChanged(index, "UPDATE_ITEM");
                                    }
                                }

                                MainActivity activity = (MainActivity) controller.viewHost;
                                String message = activity.getString(R.string.saved_to_gallery);
                                Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show();
                                // The snackbar and PREF_RATE_SKIN_SAVED follow every save with a
                                // real id, even when the file steps above did nothing.
                                AppPrefs.getInstance().saveBoolean("PREF_RATE_SKIN_SAVED", true);
                            }
                        }

                        // This sits outside the model checks: with returnToGallery set, the
                        // presenter returns to the gallery even when the editor had no model or
                        // the id was -100 and nothing was saved.
                        if (returnToGallery) {
                            controller.returnToSkinGallery();
                        }
                    }
                }
                break;
            }
            default: {
                if (manager.dialog != null) {
                    manager.dialog.dismiss();
                }

                RewardAdController rewardAds = manager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        ModelEditor editor = controller.skinEditor;
                        if (!editor.hasNoModel()) {
                            Bitmap preview = editor.getPreview();
                            if (preview != null) {
                                MainActivity activity = (MainActivity) controller.viewHost;
                                // The file goes into an images folder in the app cache. If that
                                // folder can neither be found nor created, sharing is skipped but
                                // the gallery return below still happens.
                                File dir = new File(activity.getCacheDir(), "images");
                                if (dir.exists() || dir.mkdirs()) {
                                    // The same file name is reused, so each share overwrites the
                                    // previous image.
                                    File imageFile = new File(dir, "shared_image.png");
                                    // a failed write skips sharing
                                    share: {
                                        try {
                                            FileOutputStream stream = new FileOutputStream(imageFile);
                                            Throwable failure = null;
                                            try {
                                                // PNG is lossless, so the quality value 100 has no
                                                // effect on the output.
                                                preview.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                            } catch (Throwable e) {
                                                failure = e;
                                                throw e;
                                            } finally {
                                                // closeFinally closes the stream in every case and
                                                // attaches a close error to the original failure
                                                // when there is one. The rethrow lets an IOException
                                                // reach the outer catch, while other throwables
                                                // leave onClick.
                                                CloseableKt.closeFinally(stream, failure);
                                            }
                                        } catch (IOException e) {
                                            break share;
                                        }

                                        Uri uri = null;
                                        try {
                                            // getUriForFile needs a FileProvider declared with
                                            // this authority whose paths cover the cache images
                                            // folder; otherwise it throws and uri stays null.
                                            uri = FileProvider.getUriForFile(activity,
                                                    "ru.quavilio.skin_pack_for_mcpe.fileprovider", imageFile);
                                        } catch (Exception e) {
                                            // no uri, nothing is shared
                                        }

                                        if (uri != null) {
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("image/*");
                                            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app
                                            // read the content uri.
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                                            try {
                                                // A chooser is started rather than the bare intent,
                                                // and if no activity can handle it, the
                                                // no_app_to_open toast is shown.
                                                activity.startActivity(Intent.createChooser(intent,
                                                        activity.getString(R.string.share_with)));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(activity.getApplicationContext(), R.string.no_app_to_open, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                                // This is reached whenever a preview existed, whether or not the
                                // write or the share succeeded.
                                if (returnToGallery) {
                                    controller.returnToSkinGallery();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
