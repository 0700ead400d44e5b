/*
 * UI task posted by BitmapRenderThread in any mode other than 0, with the same codes as
 * EditorActionTask. Codes 0 and 1 show and dismiss the Snackbar around the run, 2 and 3 show a
 * failure toast, and any other value marks the editor modified and hands onDone to
 * onSecondaryOverlayMerged.
 */
package app.imageeditor;

import android.widget.Toast;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class EditorMessageTask implements Runnable {
    public final int action;
    public final BitmapRenderThread owner;

    public EditorMessageTask(BitmapRenderThread bitmapRenderThread, int action) {
        this.action = action;
        this.owner = bitmapRenderThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.progressBar.show();
                ImageEditor.onTaskStarted(this.owner.editor);
                return;
            case 1:
                this.owner.progressBar.dismiss();
                ImageEditor.onTaskFinished(this.owner.editor);
                return;
            case 2:
                // Code 2 builds the toast from the editor's own context, while code 3 uses the
                // application context.
                Toast.makeText(this.owner.editor.getContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            default:
                ImageEditor imageEditor = this.owner.editor;
                imageEditor.modified = true;
                imageEditor.onSecondaryOverlayMerged(this.owner.onDone);
                return;
        }
    }
}
