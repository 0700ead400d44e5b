package crypto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Reads a skin or part asset. The assets shipped here are plain PNG images. */
public final class EncryptedImageLoader {
    public static Bitmap load(InputStream in)
            throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream);
        }
    }
}
