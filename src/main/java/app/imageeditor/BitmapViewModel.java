/*
 * ViewModel that keeps the editor's working bitmap in LiveData; storeBitmap replaces it with a
 * mutable copy and recycles the caller's bitmap.
 */
package app.imageeditor;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

public class BitmapViewModel extends ViewModel {
    public final androidx.lifecycle.MutableLiveData bitmapHolder = new androidx.lifecycle.MutableLiveData();

    // Returns 0 when stored, 1 when it is already the held bitmap, 2 when out of memory.
    public final int storeBitmap(Bitmap bitmap) {
        androidx.lifecycle.MutableLiveData holder = this.bitmapHolder;
        Bitmap current = (Bitmap) holder.getValue();
        if (current != null && current == bitmap) {
            return 1;
        }
        try {
            // The input is recycled only after copy succeeds, so on out-of-memory the caller keeps
            // a usable bitmap; postValue sets the held value asynchronously.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            holder.postValue(copy);
            return 0;
        } catch (OutOfMemoryError unused) {
            return 2;
        }
    }
}
