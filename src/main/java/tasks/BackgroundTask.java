package tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;


import java.io.File;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;
import sharing.ShareHelper;
import utils.BitmapUtils;

/**
 * A step a dialog posts. Kind 11 (on a worker thread): the loaded skin's figure opens in the image
 * editor; kind 13: the sticker bought with diamonds is unlocked; kind 14: the image-editor gallery
 * picture is shared.
 */
public final class BackgroundTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public BackgroundTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 11) {
            MainPresenter skinPresenter = (MainPresenter) owner;
            Bitmap picture = BitmapUtils.createMosaic(skinPresenter.glSurface.loadedSkin);
            ((Handler) arg).post(() -> {
                if (skinPresenter.viewHost == null || picture == null) return;
                skinPresenter.imageEditorReturnView = skinPresenter.currentView;
                ((MainActivity) skinPresenter.viewHost).hidePreview();
                skinPresenter.navigateToView("VIEW_IMAGE_EDITOR", false);
                ((MainActivity) skinPresenter.viewHost).resetEditorPanels();
                ((MainActivity) skinPresenter.viewHost).binding.imageEditor.editor.setImage(picture);
            });
            return;
        }
        MainPresenter presenter = ((RewardAdController) owner).host;
        if (presenter.viewHost == null) return;
        if (kind == 13) {
            MainPresenter.unlockPack(presenter, (String) arg, false);
            return;
        }
        MainActivity activity = (MainActivity) presenter.viewHost;
        File file = androidx.appcompat.app.FontCallbackBase.galleryFile(activity, ((ImageEditorGalleryItem) arg).getImage());
        if (file == null || !file.exists()) return;
        Uri uri = ShareHelper.getShareUri(activity, file.getPath());
        try {
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)));
                return;
            }
        } catch (ActivityNotFoundException e) {
            // shown below, as for a file the provider does not serve
        }
        Toast.makeText(activity.getApplicationContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
    }
}
