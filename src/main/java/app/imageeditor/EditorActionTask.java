package app.imageeditor;

import android.widget.Toast;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * Runs UI-thread steps for the primary overlay merge: 0 starts progress, 1 ends it, 2 and 3 show
 * the same failure toast, anything else reports a finished merge.
 */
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
                BitmapRenderThread bitmapRenderThread = this.owner;
                bitmapRenderThread.progressBar.show();
                ImageEditor.onTaskStarted(bitmapRenderThread.editor);
                return;
            case 1:
                BitmapRenderThread bitmapRenderThread2 = this.owner;
                bitmapRenderThread2.progressBar.dismiss();
                ImageEditor.onTaskFinished(bitmapRenderThread2.editor);
                return;
            case 2:
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            default:
                BitmapRenderThread bitmapRenderThread3 = this.owner;
                ImageEditor imageEditor = bitmapRenderThread3.editor;
                // The editor is marked modified only after the merged bitmap was stored.
                imageEditor.modified = true;
                imageEditor.onPrimaryOverlayMerged(bitmapRenderThread3.onDone);
                return;
        }
    }
}
