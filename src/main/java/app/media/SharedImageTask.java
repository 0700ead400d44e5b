package app.media;

import ui.MainThreadTask;

import app.di.AppComponent;

import executor.MainThreadHandler;

import app.core.MultiListener;

import app.presenter.RewardAdController;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

/**
 * Kind 0 builds a merged image and shares it by content URI; other kinds toggle the main
 * activity's loading overlay.
 */
public final class SharedImageTask implements Runnable {
    public final int kind;
    public final PreviewTask holder;

    public SharedImageTask(PreviewTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PreviewTask previewTask = holder;
                // Kind 2 shows the loading overlay before the work starts.
                SharedImageTask progressTask = new SharedImageTask(
                        previewTask,
                        2
                );
                ((MainThreadHandler) ((AppComponent) previewTask.component).pickerListener).handler.post(progressTask);
                WeakReference<Context> contextRef = (WeakReference<Context>) previewTask.contextRef;
                File imageFile = androidx.appcompat.app.FontCallbackBase.galleryFile(contextRef.get(), ((ImageEditorGalleryItem) previewTask.content).getImage());

                if (imageFile != null && imageFile.exists()) {
                    Bitmap mergedBitmap = null;
                    try {
                        Bitmap foregroundImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        Bitmap backgroundImage = null;

                        // Try to load background image
                        AssetManager assetManager = contextRef.get().getAssets();
                        String itemBgPath = "image_editor_backgrounds" + "/" + ((ImageEditorGalleryItem) previewTask.content).getBackground();
                        // A missing or unreadable background asset is not an error; the foreground
                        // is shared alone.
                        try (InputStream is = assetManager.open(itemBgPath)) {
                            backgroundImage = BitmapFactory.decodeStream(is);
                        } catch (IOException ignored) {
                        }

                        if (backgroundImage == null) {
                            mergedBitmap = foregroundImage;
                        } else {
                            // Scale background to fill foreground dimensions while maintaining aspect ratio
                            int fgWidth = foregroundImage.getWidth();
                            int fgHeight = foregroundImage.getHeight();
                            int bgWidth = backgroundImage.getWidth();
                            int bgHeight = backgroundImage.getHeight();

                            // Calculate scale to fill (crop excess)
                            float scaleX = (float) fgWidth / bgWidth;
                            float scaleY = (float) fgHeight / bgHeight;
                            // The larger scale covers the whole foreground and crops the overflow.
                            // Example: fg 100x200 and bg 100x100 give scale 2, so the bg is
                            // 200x200 drawn at left -50.
                            float scale = Math.max(scaleX, scaleY);

                            // Calculate dimensions after scaling
                            float scaledWidth = bgWidth * scale;
                            float scaledHeight = bgHeight * scale;

                            // Calculate position to center the background
                            float left = (fgWidth - scaledWidth) / 2;
                            float top = (fgHeight - scaledHeight) / 2;

                            // Create scaled background bitmap
                            Bitmap scaledBackground = Bitmap.createBitmap(fgWidth, fgHeight, backgroundImage.getConfig());
                            Canvas scaleCanvas = new Canvas(scaledBackground);

                            RectF dstRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
                            scaleCanvas.drawBitmap(backgroundImage, null, dstRect, null);
                            // Source bitmaps are recycled right after their last draw to cut peak
                            // memory during the merge.
                            backgroundImage.recycle();

                            // ARGB_8888 keeps the foreground's transparency over the background.
                            Bitmap merged = Bitmap.createBitmap(foregroundImage.getWidth(), foregroundImage.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(merged);

                            canvas.drawBitmap(scaledBackground, 0f, 0f, null);
                            scaledBackground.recycle();
                            canvas.drawBitmap(foregroundImage, 0f, 0f, null);
                            foregroundImage.recycle();
                            mergedBitmap = merged;
                        }
                    } catch (OutOfMemoryError e) {
                        // ignore
                    }

                    if (mergedBitmap == null) {
                        previewTask.onFailure();
                    } else {
                        File sharedImagesDir = new File(contextRef.get().getCacheDir(), "images");
                        if (!sharedImagesDir.exists() && !sharedImagesDir.mkdirs()) {
                            // Handle error if directory creation fails
                            previewTask.onFailure();
                        } else {
                            // A fixed name means each share overwrites the previous file.
                            File sharedImageFile = new File(sharedImagesDir, "shared_image.png");
                            try (FileOutputStream fos = new FileOutputStream(sharedImageFile)) {
                                mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            } catch (IOException | IllegalArgumentException e) {
                                previewTask.onFailure();
                                // break leaves the switch so no URI is posted after a failed
                                // write.
                                break;
                            }

                            Uri imageUri = null;

                            try {
                                // The authority must match the provider declared for this app, or
                                // getUriForFile throws IllegalArgumentException.
                                imageUri = FileProvider.getUriForFile(
                                        contextRef.get(),
                                        "ru.quavilio.skin_pack_for_mcpe.fileprovider",
                                        sharedImageFile
                                );
                            } catch (IllegalArgumentException e) {
                                previewTask.onFailure();
                                break;
                            }

                            if (imageUri == null) {
                                previewTask.onFailure();
                            } else {
                                MainThreadTask task = new MainThreadTask(previewTask, 21, imageUri);
                                ((MainThreadHandler) ((AppComponent) previewTask.component).pickerListener).handler.post(task);
                            }
                        }
                    }
                } else {
                    previewTask.onFailure();
                }

                break;
            }
            case 1: {
                if (holder.callback != null) {
                    // The activity may be gone; the null check avoids touching a destroyed screen.
                    MainActivity activity = (MainActivity) ((RewardAdController) ((MultiListener) holder.callback).getTarget()).host.viewHost;
                    if (activity != null) {
                        activity.hideLoadingOverlay();
                    }
                }
                break;
            }
            default: {
                if (holder.callback != null) {
                    RewardAdController adController = (RewardAdController) ((MultiListener) holder.callback).getTarget();
                    MainActivity activity = (MainActivity) adController.host.viewHost;
                    if (activity != null) {
                        activity.binding.loadingOverlay.root.setVisibility(View.VISIBLE);
                        activity.showLoadingMessage(activity.getString(R.string.loading_message));
                    }
                }
                break;
            }
        }
    }
}
