// Stand-in for an image-load callback interface (R8-renamed): started, loaded, failed.
package images

import android.graphics.Bitmap

interface ImageLoadCallback {
    fun onLoadStarted()
    fun onImageLoaded(bitmap: Bitmap)
    fun onLoadFailed()
}
