package app.media;

import executor.MainThreadHandler;

import app.util.SkinConverter;

import app.tasks.runner.TaskRunnable;

import app.di.AppComponent;

import sheet.SideSheetTask;

import androidx.customview.widget.ViewDragHelper;

import crypto.EncryptedImageLoader;

import utils.BitmapUtils;

import imaging.ImageUtils;

import ui.MainThreadTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Oi;
import com.google.android.gms.internal.ads.tn;
import sheet.SideSheetBehavior;

import io.github.japskiddin.colorpickerview.ColorPickerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;

/**
 * Runnable whose behaviour is picked by kind; payload must match the type each case casts it to,
 * or run throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    public BackgroundTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Oi bgHolder = (Oi) payload;
                // The ImageView is held weakly, so a view already collected skips loading and
                // nothing is posted.
                if (((WeakReference) bgHolder.d).get() != null) {
                    Context context = ((ImageView) ((WeakReference) bgHolder.d).get()).getContext();
                    Bitmap bg;
                    BgGalleryItem item = (BgGalleryItem) bgHolder.e;
                    if ((bg = ImageUtils.loadBackground(item, context)) != null) {
                        // Decoding runs off the main thread; the bitmap is handed to the handler
                        // so the view is touched only on its thread.
                        MainThreadTask loadTask = new MainThreadTask(bgHolder, 19, bg);
                        ((MainThreadHandler) ((AppComponent) bgHolder.c).pickerListener).handler.post(loadTask);
                    }
                }
                return;
            }
            case 1: {
                tn bgHolder = (tn) payload;
                if (((WeakReference) bgHolder.d).get() != null) {
                    Context context = ((ImageView) ((WeakReference) bgHolder.d).get()).getContext();
                    Bitmap bg;
                    PackGalleryItem item = (PackGalleryItem) bgHolder.e;
                    // Pack thumbnails are decoded at an eighth of the screen, e.g. 1080x1920 gives
                    // a 135x240 request.
                    int w = ImageUtils.getScreenWidth() / 8, h = ImageUtils.getScreenHeight() / 8;
                    if ((bg = ImageUtils.loadPackImage(context, item.imageName(), w, h)) != null) {
                        MainThreadTask loadTask = new MainThreadTask(bgHolder, 20, bg);
                        ((MainThreadHandler) ((AppComponent) bgHolder.c).pickerListener).handler.post(loadTask);
                    }
                }
                return;
            }
            case 2: {
                PreviewTask previewTask = (PreviewTask) payload;
                Bitmap image = null;
                try {
                    // Files.newInputStream needs API 26; older devices fall back to
                    // FileInputStream on the same path.
                    InputStream is = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            Files.newInputStream(Paths.get((String) previewTask.content)) :
                            new FileInputStream((String) previewTask.content);
                    image = EncryptedImageLoader.load(is);
                } catch (IOException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException e) {
                    e.printStackTrace();
                }
                if (image != null) {
                    // A height of exactly 32 marks the legacy layout, which is converted before
                    // the editable copy and thumbnail are made.
                    if (image.getHeight() > 0 && image.getWidth() > 0 && image.getHeight() == 32) {
                        image = SkinConverter.convertLegacySkin(image);
                    }
                    // The mutable copy is what gets edited; the thumbnail is built from image, so
                    // edits do not reach it.
                    Bitmap imageEdit = image.copy(image.getConfig(), true);
                    Bitmap thumbnail = BitmapUtils.createMosaic(image);
                    TaskRunnable imageResultTask = new TaskRunnable(previewTask, thumbnail, imageEdit, 9);
                    ((MainThreadHandler) ((AppComponent) previewTask.component).pickerListener).handler.post(imageResultTask);
                }
                break;
            }
            case 3: {
                SideSheetTask animationHelper = (SideSheetTask) payload;
                ((SideSheetTask) payload).posted = false;
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) ((SideSheetTask) payload).behavior;
                ViewDragHelper dispatcher = sheetBehavior.dragHelper;
                // While the drag helper still reports motion, keep settling; otherwise finish only
                // if the sheet is still in STATE_SETTLING.
                if (dispatcher != null && dispatcher.continueSettling(true))
                    animationHelper.settleTo(animationHelper.targetState);
                else if (sheetBehavior.state == SideSheetBehavior.STATE_SETTLING)
                    sheetBehavior.setStateInternal(animationHelper.targetState);

                break;
            }
            // Any kind other than 0 to 3 treats payload as a ColorPickerView.
            default: {
                ColorPickerView colorPickerView = (ColorPickerView) payload;
                colorPickerView.h(colorPickerView.getColor(), true);
                colorPickerView.j(colorPickerView.d);
                break;
            }
        }
    }
}
