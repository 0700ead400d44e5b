package graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import imaging.ImageUtils;

public final class BitmapUtils {
	private BitmapUtils() {
	}

	/**
	 * Draws the drawable into a square bitmap of the given side.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable, int size) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, size, size);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(stream, null, options);
			}
			options.inSampleSize = ImageUtils.sampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
				return BitmapFactory.decodeStream(stream, null, options);
			}
		} catch (IOException e) {
			return null;
		}
	}
}
