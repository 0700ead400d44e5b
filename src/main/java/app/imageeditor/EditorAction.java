/*
 * UI-thread step for ImageSaveThread: type 0 shows the progress snackbar and disables the editor
 * controls, any other type re-enables them and dismisses it.
 */
package app.imageeditor;

public final class EditorAction implements Runnable {

	public final int type;
	public final ImageSaveThread thread;

	public EditorAction(ImageSaveThread thread, int type)
	{
		this.type = type;
		this.thread = thread;
	}

	@Override
	public void run() {
		switch(this.type) {
			case 0:
				this.thread.progress.show();
				this.thread.editor.setControlsEnabled(false);
				break;

			default:
				this.thread.editor.setControlsEnabled(true);
				this.thread.progress.dismiss();
		}
	}
}
