/*
 * Displays each observed value in the editor's image view; the untyped value is cast to Bitmap
 * first.
 */
package app.imageeditor;

import android.graphics.Bitmap;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class BitmapObserver implements BitmapSink, androidx.lifecycle.Observer {
	public final ImageEditor imageEditor;

	public BitmapObserver(ImageEditor imageEditor) {
		this.imageEditor = imageEditor;
	}

	@Override
	public void onChanged(Object value) {
		// Any value that is not a Bitmap throws ClassCastException here.
		Bitmap bitmap = (Bitmap) value;
		this.imageEditor.imageView.setImageBitmap(bitmap);
	}
}
