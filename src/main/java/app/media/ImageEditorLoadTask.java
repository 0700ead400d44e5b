package app.media;

import adapter.PreviewHolder;

import app.gallery.dialogs.DivViewHelper;

import imaging.ImageUtils;

import app.di.AppComponent;

import executor.MainThreadHandler;

import app.tasks.runner.TaskRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.lang.ref.WeakReference;

import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

/**
 * Kind 0 loads an editor preview off the main thread; kinds 1 and other are posted back to show or
 * hide the progress state.
 */
public final class ImageEditorLoadTask implements Runnable {
    public final int kind;
    public final PreviewTask holder;

    public ImageEditorLoadTask(PreviewTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PreviewTask task = holder;
                // The spinner is posted before decoding starts, so it shows even when the load
                // fails at once.
                ImageEditorLoadTask progressTask = new ImageEditorLoadTask(task, 1);
                ((MainThreadHandler) ((AppComponent) task.component).pickerListener).handler.post(progressTask);
                WeakReference<Context> contextRef = (WeakReference<Context>) task.contextRef;
                // A null file means the item's image could not be resolved; the else branch then
                // restores the views without a result.
                File imageFile = androidx.appcompat.app.FontCallbackBase.galleryFile(contextRef.get(), ((ImageEditorGalleryItem) task.content).getImage());
                if (imageFile != null) {
                    Bitmap imageBg = null;
                    if (((ImageEditorGalleryItem) task.content).getBackground() != null) {
                        // The background is optional and read from assets; a null name leaves
                        // imageBg null and the result still posts.
                        String itemBgPath = "image_editor_backgrounds" + "/" + ((ImageEditorGalleryItem) task.content).getBackground();
                        imageBg = ImageUtils.decodeAsset(
                                contextRef.get().getAssets(),
                                itemBgPath,
                                ImageUtils.getScreenWidth() / 4,
                                ImageUtils.getScreenHeight() / 4
                        );
                    }
                    // Both bitmaps are requested at a quarter of the screen, e.g. 1080x1920 gives
                    // 270x480.
                    Bitmap image = ImageUtils.decodeFile(
                            ImageUtils.getScreenWidth() / 4,
                            ImageUtils.getScreenHeight() / 4,
                            imageFile.getAbsolutePath());
                    if (image != null) {
                        TaskRunnable imageResultTask = new TaskRunnable(
                                task,
                                image,
                                imageBg,
                                8
                        );
                        ((MainThreadHandler) ((AppComponent) task.component).pickerListener).handler.post(imageResultTask);
                    } else {
                        // On decode failure kind 2 restores visibility so the spinner is not left
                        // showing.
                        ImageEditorLoadTask loadTask = new ImageEditorLoadTask(
                                task,
                                2
                        );
                        ((MainThreadHandler) ((AppComponent) task.component).pickerListener).handler.post(loadTask);
                    }
                } else {
                    ImageEditorLoadTask loadTask = new ImageEditorLoadTask(task, 2);
                    ((MainThreadHandler) ((AppComponent) task.component).pickerListener).handler.post(loadTask);
                }
                break;
            }
            case 1: {
                // helper may be null once the holder is detached, in which case no views are
                // touched.
                if (holder.callback != null) {
                    PreviewHolder imageEditorHolder = (PreviewHolder) ((DivViewHelper) holder.callback).payload;
                    ((CircularProgressIndicator) imageEditorHolder.binding.progress).setVisibility(View.VISIBLE);
                    ((ImageView) imageEditorHolder.binding.firstImage).setVisibility(View.INVISIBLE);
                    ((ImageView) imageEditorHolder.binding.secondImage).setVisibility(View.INVISIBLE);
                }
                break;
            }
            default: {
                // Reverse of kind 1: hide the progress indicator and show both image views.
                if (holder.callback != null) {
                    PreviewHolder imageEditorHolder = (PreviewHolder) ((DivViewHelper) holder.callback).payload;
                    ((CircularProgressIndicator) imageEditorHolder.binding.progress).setVisibility(View.INVISIBLE);
                    ((ImageView) imageEditorHolder.binding.firstImage).setVisibility(View.VISIBLE);
                    ((ImageView) imageEditorHolder.binding.secondImage).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
