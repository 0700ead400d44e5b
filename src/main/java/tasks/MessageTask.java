package tasks;

import android.widget.Toast;

import app.imageeditor.EditorAction;
import app.imageeditor.ImageSaveThread;

/**
 * Ends an image load that failed: shows the message and ends the load as EditorAction 1 does.
 */
public final class MessageTask implements Runnable {
	public final int message;
	public final int kind;
	public final ImageSaveThread thread;

	public MessageTask(int message, int kind, ImageSaveThread thread) {
		this.message = message;
		this.kind = kind;
		this.thread = thread;
	}

	@Override
	public void run() {
		Toast.makeText(thread.editor.getContext().getApplicationContext(), message, Toast.LENGTH_LONG).show();
		new EditorAction(thread, kind).run();
	}
}
