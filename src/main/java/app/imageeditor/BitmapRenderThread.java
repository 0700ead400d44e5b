/*
 * Draws sticker-bank items onto a mutable copy of the editor's current bitmap on its own thread,
 * then stores the result through the editor's BitmapViewModel. Mode 0 draws the stickerView bank
 * and reports through EditorActionTask, and any other mode draws the textStickerView bank and
 * reports through EditorMessageTask. Each run hands a start task (code 0) to ImageEditor.postToUi
 * before any work and a finish task (code 1) at the end. The finish task is posted even when no
 * bitmap is held or memory runs out, so the Snackbar shown at start is dismissed. Code 2 reports
 * out-of-memory while drawing, code 3 out-of-memory while storing, and code 4 a successful store,
 * which passes onDone to the editor's merge callback.
 */
package app.imageeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.Iterator;
import java.util.Map;

import stickers.BankItem;
import app.gallery.dialogs.DivViewHelper;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import com.google.android.material.snackbar.Snackbar;

public final class BitmapRenderThread extends Thread {
    /**
     * Chooses which bank is drawn and which task type reports progress; only run reads it.
     */
    public final int mode;
    public final ImageEditor editor;
    /**
     * Indefinite Snackbar, so it stays visible until task code 1 dismisses it.
     */
    public final Snackbar progressBar;
    /**
     * Not run by this class; after a successful store it is handed to the editor's overlay-merged
     * callback.
     */
    public final Runnable onDone;

    /**
     * Each branch assigns the same three fields, so mode changes behavior only in run.
     */
    public BitmapRenderThread(ImageEditor imageEditor, Runnable runnable, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.editor = imageEditor;
                this.progressBar = Snackbar.make(imageEditor, imageEditor.getContext().getString(R.string.image_processing), Snackbar.LENGTH_INDEFINITE);
                this.onDone = runnable;
                return;
            default:
                this.editor = imageEditor;
                this.progressBar = Snackbar.make(imageEditor, imageEditor.getContext().getString(R.string.image_processing), Snackbar.LENGTH_INDEFINITE);
                this.onDone = runnable;
                return;
        }
    }

    /**
     * Maps the storeBitmap result to a task: 2 (out of memory) posts code 3, 0 (stored) posts code
     * 4, and 1 (already held) posts nothing. After a successful store the model has recycled the
     * argument, so the caller must not draw into it again.
     */
    public void applyBitmap(Bitmap bitmap) {
        ImageEditor imageEditor = this.editor;
        int result = imageEditor.bitmapModel.storeBitmap(bitmap);
        if (result == 2) {
            ImageEditor.postToUi(imageEditor, new EditorActionTask(this, 3));
        } else if (result == 0) {
            ImageEditor.postToUi(imageEditor, new EditorActionTask(this, 4));
        }
    }

    // Draws the overlay items onto a copy of the current bitmap, mapped back to image coordinates.
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                EditorActionTask editorActionTask = new EditorActionTask(this, 0);
                ImageEditor imageEditor = this.editor;
                ImageEditor.postToUi(imageEditor, editorActionTask);
                // The held bitmap is the base; when none is held, drawing is skipped but the
                // finish task is still posted.
                Bitmap source = (Bitmap) imageEditor.bitmapModel.bitmapHolder.getValue();
                if (source != null) {
                    try {
                        Matrix imageViewMatrix = imageEditor.imageView.getImageViewMatrix();
                        // copy(ARGB_8888, true) gives a mutable bitmap, which Canvas needs, and
                        // leaves the held bitmap untouched.
                        Bitmap copy = Bitmap.createBitmap(source).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(copy);
                        float[] viewValues = new float[9];
                        imageViewMatrix.getValues(viewValues);
                        Matrix matrix = new Matrix();
                        float[] invertedValues = new float[9];
                        // The nine values returned by DivViewHelper's invertMatrix are copied into
                        // a fresh Matrix.
                        System.arraycopy((float[]) new DivViewHelper(viewValues).invertMatrix().payload, 0, invertedValues, 0, 9);
                        matrix.setValues(invertedValues);
                        float[] values = new float[9];
                        matrix.getValues(values);
                        // Only the translation (indices 2 and 5) and scale (0 and 4) entries are
                        // applied, and skew entries are dropped. Translation is truncated toward
                        // zero, so -12.7 becomes -12.
                        int translateX = (int) values[2];
                        int translateY = (int) values[5];
                        float scaleX = values[0];
                        float scaleY = values[4];
                        Iterator<Map.Entry<Integer, BankItem>> it = imageEditor.stickerView.getBank().entrySet().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                if (!copy.isRecycled()) {
                                    applyBitmap(copy);
                                }
                                // storeBitmap recycles its argument after a successful copy, so
                                // this second check passes only when the first call did not store
                                // the copy.
                                if (!copy.isRecycled()) {
                                    applyBitmap(copy);
                                }
                                break;
                            }
                            BankItem bankItem = it.next().getValue();
                            // Null entries are skipped and drawing continues with the next item.
                            if (bankItem == null) {
                                continue;
                            }
                            BitmapDrawable drawable = bankItem.createDrawable(imageEditor.getContext());
                            // A null drawable ends the loop through break, which skips the store
                            // step; the finish task is still posted.
                            if (drawable == null) {
                                break;
                            }
                            // save and restore keep each item's translate, scale and rotate from
                            // piling onto the next item. The rotation pivots on the center of the
                            // item's bounds, measured in the scaled space.
                            canvas.save();
                            canvas.translate(translateX, translateY);
                            canvas.scale(scaleX, scaleY);
                            Rect rect = bankItem.bounds;
                            canvas.rotate(bankItem.rotation, rect.centerX(), rect.centerY());
                            drawable.draw(canvas);
                            canvas.restore();
                        }
                    } catch (OutOfMemoryError unused) {
                        // Out-of-memory in any step above, including both copies, posts code 2,
                        // and the finish task follows.
                        ImageEditor.postToUi(imageEditor, new EditorActionTask(this, 2));
                    }
                }
                // Posted on every path of mode 0, which balances the start task.
                ImageEditor.postToUi(imageEditor, new EditorActionTask(this, 1));
                return;
            // Same drawing steps over textStickerView's bank, reporting through EditorMessageTask
            // and storing inline instead of through applyBitmap.
            default:
                EditorMessageTask editorMessageTask = new EditorMessageTask(this, 0);
                ImageEditor imageEditor2 = this.editor;
                ImageEditor.postToUi(imageEditor2, editorMessageTask);
                Bitmap source2 = (Bitmap) imageEditor2.bitmapModel.bitmapHolder.getValue();
                if (source2 != null) {
                    try {
                        Matrix imageViewMatrix2 = imageEditor2.imageView.getImageViewMatrix();
                        Bitmap copy2 = Bitmap.createBitmap(source2).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas2 = new Canvas(copy2);
                        float[] viewValues2 = new float[9];
                        imageViewMatrix2.getValues(viewValues2);
                        Matrix matrix2 = new Matrix();
                        float[] invertedValues2 = new float[9];
                        System.arraycopy((float[]) new DivViewHelper(viewValues2).invertMatrix().payload, 0, invertedValues2, 0, 9);
                        matrix2.setValues(invertedValues2);
                        float[] values2 = new float[9];
                        matrix2.getValues(values2);
                        int translateX2 = (int) values2[2];
                        int translateY2 = (int) values2[5];
                        float scaleX2 = values2[0];
                        float scaleY2 = values2[4];
                        Iterator<Map.Entry<Integer, BankItem>> it2 = imageEditor2.textStickerView.getBank().entrySet().iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                BankItem bankItem2 = it2.next().getValue();
                                if (bankItem2 == null) {
                                    continue;
                                }
                                BitmapDrawable drawable2 = bankItem2.createDrawable(imageEditor2.getContext());
                                if (drawable2 == null) {
                                    // As in mode 0, a null drawable ends the loop before the store
                                    // step.
                                    break;
                                }
                                canvas2.save();
                                canvas2.translate(translateX2, translateY2);
                                canvas2.scale(scaleX2, scaleY2);
                                Rect rect2 = bankItem2.bounds;
                                canvas2.rotate(bankItem2.rotation, rect2.centerX(), rect2.centerY());
                                drawable2.draw(canvas2);
                                canvas2.restore();
                            } else {
                                if (!copy2.isRecycled()) {
                                    // Same result mapping as applyBitmap: 2 posts code 3, 0 posts
                                    // code 4, and 1 posts nothing.
                                    int result = imageEditor2.bitmapModel.storeBitmap(copy2);
                                    if (result != 2) {
                                        if (result == 0) {
                                            ImageEditor.postToUi(imageEditor2, new EditorMessageTask(this, 4));
                                        }
                                    } else {
                                        ImageEditor.postToUi(imageEditor2, new EditorMessageTask(this, 3));
                                    }
                                }
                                break;
                            }
                        }
                    } catch (OutOfMemoryError unused2) {
                        ImageEditor.postToUi(imageEditor2, new EditorMessageTask(this, 2));
                    }
                }
                ImageEditor.postToUi(imageEditor2, new EditorMessageTask(this, 1));
                return;
        }
    }
}
