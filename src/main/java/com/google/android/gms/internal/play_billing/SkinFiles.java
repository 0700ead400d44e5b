package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The app's skin files: each skin's map is "<id>.png" in the skins folder; -1 is the current skin. */
public final class SkinFiles {

    /** Library helpers: the intercepted continuation (kept as it is), and the first count floats. */
    public static Object intercepted(kotlin.coroutines.Continuation continuation) {
        return continuation;
    }

    public static float[] firstFloats(int count, float[] source) {
        return java.util.Arrays.copyOfRange(source, 0, count);
    }

    public static File skinDir(Context context) {
        File dir = new File(context.getFilesDir(), "skins");
        dir.mkdirs();
        return dir;
    }

    /** Stores a skin's map as "<id>.png"; false when it could not be written. */
    public static boolean saveSkin(Context context, long id, Bitmap map) {
        if (map == null) return false;
        try (OutputStream out = new FileOutputStream(new File(skinDir(context), id + ".png"))) {
            return map.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the skin file of the id; true when it is gone. */
    public static boolean deleteSkin(Context context, long id) {
        File file = new File(skinDir(context), id + ".png");
        return !file.exists() || file.delete();
    }

    /** Exports a skin PNG to the shared Pictures folder; returns its path, or null on failure. */
    public static String exportSkin(Activity activity, Bitmap bitmap) {
        return exportToPictures(activity, bitmap);
    }

    public static String exportToPictures(Context context, Bitmap bitmap) {
        String name = "skin_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return null;
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null;
                }
                return Environment.DIRECTORY_PICTURES + "/" + name;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
    /** Copies the file at the path into the shared Movies folder (before API 29); false when it fails. */
    public static boolean copyToMovies(Activity activity, String path) {
        File source = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        try {
            java.nio.file.Files.copy(source.toPath(), new File(dir, source.getName()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
