package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** LRU cache of part bitmaps by part name, sized in kilobytes. */
public final class BitmapCache extends LruCache<String, Bitmap> {

    public BitmapCache(int maxKb) {
        super(maxKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
