/*
 * Background worker that moves the editor's image between memory and a PNG file in app storage:
 * mode 0 loads the file named by fileName into the bitmap model, and any other mode writes the
 * current bitmap out. File and bitmap work runs on this thread, while each view change is handed
 * to ImageEditor.runOnUi as a start task and a closing task. The progress snackbar built in the
 * constructor is shared with those tasks.
 */
package app.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import graphics.BitmapUtils;
import imaging.ImageUtils;
import com.google.android.material.snackbar.Snackbar;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import tasks.MessageTask;

public final class ImageSaveThread extends Thread {


	public final int mode;
	public final Snackbar progress;
	public final ImageEditor editor;



	public ImageSaveThread(ImageEditor imageEditor, int mode) {
		this.mode = mode;
		switch(mode)
		{
			case 1: {
				editor = imageEditor;
				// Mode 1 gets the processing message and every other mode the loading one, so mode
				// 0 loads with the loading message and mode 1 saves with the processing message.
				progress = Snackbar.make(imageEditor, imageEditor.getContext().getString(R.string.image_processing), Snackbar.LENGTH_INDEFINITE);
				break;
			}
			default: {
				editor = imageEditor;
				progress = Snackbar.make(imageEditor, imageEditor.getContext().getString(R.string.image_loading), Snackbar.LENGTH_INDEFINITE);
			}
		}
	}

	public void run() {
		switch(this.mode)
		{
			default:
			{
				// Gallery task 0 is posted before any file work; codes 1, 2 and 3 below are posted
				// on out-of-memory, failure and success.
				EditorGalleryTask startTask = new EditorGalleryTask(this, 0);
				ImageEditor target = editor;
				ImageEditor.runOnUi(target, startTask);

				File file;
				// With no file name yet, a new file is made in the app-private Image editor
				// gallery folder, named by day, month, year, hour, minute and second.
				if (target.fileName == null) {
					Context context = target.getContext();
					file = null;
					if (context != null) {
						File dir = new File(context.getFilesDir(), "Image editor gallery");
						// If the folder is missing and cannot be created, file stays null and the
						// save is reported with code 2.
						if (!dir.exists() && !dir.mkdirs()) {
							dir = null;
						}
						if (dir != null) {
							String name = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
							file = new File(dir, name);
						}
					}
				} else {
					file = androidx.appcompat.app.FontCallbackBase.galleryFile(this.editor.getContext(), this.editor.fileName);
				}
				boolean failed = true;
				if(file != null)
				{
					// The name is stored before writing, so later saves target this same file even
					// if this write fails.
					if(editor.fileName == null) editor.fileName = file.getName();
					Bitmap bitmap = (Bitmap) editor.bitmapModel.bitmapHolder.getValue();
					// A null bitmap counts as failure.
					if(bitmap != null)
					{
						try(FileOutputStream stream = new FileOutputStream(file))
						{
							// PNG is lossless, so the quality of 100 has no effect; failed is
							// cleared only once compress returns without an exception.
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
							failed = false;
							target = editor;
						} catch (IOException e) {
							failed = true;

						} catch (OutOfMemoryError e) {
							// Out of memory posts code 1 but leaves failed true, so code 2 is
							// posted right after it.
							target = editor;
							ImageEditor.runOnUi(target, new EditorGalleryTask(this, 1));
						}

					} else {
						failed = true;
					}
				}

				if(failed)
				{
					ImageEditor.runOnUi(target, new EditorGalleryTask(this, 2));
				}
				else
				{
					ImageEditor.runOnUi(target, new EditorGalleryTask(this, 3));
				}

				break;
			}
			case 0:
			{

				Runnable task;
				ImageEditor target;
				task = new EditorAction(this, 0);
				target = editor;
				ImageEditor.runOnUi(target, task);
				// Load: EditorAction 0 has already shown progress and disabled the controls, so
				// every path below that posts a task ends with a message or with EditorAction 1.
				File file = androidx.appcompat.app.FontCallbackBase.galleryFile(editor.getContext(), editor.fileName);

				if (file != null && file.exists()) {
					// The requested size is half the screen in each dimension, for example 540 by
					// 1170 on a 1080 by 2340 screen.
					Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this.editor.getContext(), Uri.fromFile(file), ImageUtils.getScreenWidth() / 2, ImageUtils.getScreenHeight() / 2);
					if (bitmap == null) {
						task = new MessageTask(R.string.image_load_failed, 3, this);
						target = editor;
					} else {
						// Result 0 finishes with EditorAction 1 and result 2 shows an action
						// error; any other result returns without posting, leaving the snackbar
						// shown and the controls disabled.
						int result = editor.bitmapModel.storeBitmap(bitmap);
						if (result == 2) {
							task = new MessageTask(R.string.action_failed, 3, this);
							target = editor;
						} else {
							if (result != 0) {
								return;
							}

							task = new EditorAction(this, 1);
							target = editor;
						}
					}
				} else {
					task = new MessageTask(R.string.image_load_failed, 3, this);
					target = editor;
				}

				ImageEditor.runOnUi(target, task);
			}
		}
	}
}
