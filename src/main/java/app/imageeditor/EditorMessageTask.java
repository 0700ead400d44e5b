package app.imageeditor;

import android.widget.Toast;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * Runs UI-thread steps for the secondary overlay merge, with the same action codes as
 * EditorActionTask.
 */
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
                // Unlike the other toasts, this uses the editor context rather than the
                // application context.
                Toast.makeText(this.owner.editor.getContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.owner.editor.getContext().getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
                return;
            default:
                BitmapRenderThread bitmapRenderThread3 = this.owner;
                ImageEditor imageEditor = bitmapRenderThread3.editor;
                imageEditor.modified = true;
                // The editor is flagged modified before the caller's completion callback is passed
                // on.
                imageEditor.onSecondaryOverlayMerged(bitmapRenderThread3.onDone);
                return;
        }
    }
}
