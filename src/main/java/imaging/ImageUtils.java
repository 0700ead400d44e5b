package imaging;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;

/**
 * Screen sizes, dp conversion and bitmap decoding scaled down to a requested size.
 */
public final class ImageUtils {
	private ImageUtils() {
	}

	public static int dp(int value) {
		return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int dpToPx(int value) {
		return dp(value);
	}

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * The largest power-of-two step that keeps the picture at least the requested size.
	 */
	public static int sampleSize(BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
		int sample = 1;
		while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}

	/** A drawable resource decoded no larger than needed for the requested size. */
	public static Bitmap decodeSampledBitmap(Resources resources, int id, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, id, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(resources, id, options);
	}

	public static Bitmap decodeAsset(AssetManager assets, String path, int reqWidth, int reqHeight) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream stream = assets.open(path)) {
				BitmapFactory.decodeStream(stream, null, options);
			}
			options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			try (InputStream stream = assets.open(path)) {
				return BitmapFactory.decodeStream(stream, null, options);
			}
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap decodeSampledAsset(AssetManager assets, String path, int reqWidth, int reqHeight) {
		return decodeAsset(assets, path, reqWidth, reqHeight);
	}

	public static Bitmap decodeFile(int reqWidth, int reqHeight, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * A pack's thumbnail from its asset path.
	 */
	public static Bitmap loadPackImage(Context context, String assetPath, int reqWidth, int reqHeight) {
		return decodeAsset(context.getAssets(), assetPath, reqWidth, reqHeight);
	}

	public static Bitmap loadBitmap(Context context, String path) {
		// A bare name ("<id>.png") is a skin saved in the gallery's folder.
		if (!new File(path).isAbsolute()) path = new File(com.google.android.gms.internal.play_billing.SkinFiles.skinDir(context), path).getPath();
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * A background of the skin preview: a bundled one from assets/backgrounds, or one the user
	 * added, from Pictures/Background gallery.
	 */
	public static Bitmap loadBackground(BgGalleryItem item, Context context) {
		if (item.isDefault()) {
			return decodeAsset(context.getAssets(), "backgrounds/" + item.filename(), getScreenWidth() / 2, getScreenHeight() / 2);
		}
		File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Background gallery");
		return decodeFile(getScreenWidth() / 2, getScreenHeight() / 2, new File(dir, item.filename()).getAbsolutePath());
	}
}
