/*
 * UI task posted by BitmapRenderThread in mode 0, with action choosing the step. Code 0 shows the
 * Snackbar and signals start, and 1 dismisses it and signals finish. Codes 2 and 3 show a failure
 * toast, and any other value marks the editor modified and passes onDone to
 * onPrimaryOverlayMerged.
 */
package app.imageeditor;

import android.widget.Toast;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class EditorActionTask implements Runnable {
    public final int action;
    public final BitmapRenderThread owner;

    public EditorActionTask(BitmapRenderThread bitmapRenderThread, int action) {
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
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            // Reached with code 4 after a successful store; modified is set before the merge
            // callback runs.
            default:
                ImageEditor imageEditor = this.owner.editor;
                imageEditor.modified = true;
                imageEditor.onPrimaryOverlayMerged(this.owner.onDone);
                return;
        }
    }
}
