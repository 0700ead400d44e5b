// Stand-in for DivKit's image load callback (not served; R8-renamed): a decoded bitmap becomes a
// drawable for onLoaded; a failure gives onError a plain drawable of the placeholder colour.
package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import request.ImageRequest

class ImageLoadCallback(
    @JvmField val request: ImageRequest,
    private val onError: (Drawable) -> Unit,
    @JvmField val loader: Any?,
    private val color: Int,
    private val onLoaded: (Drawable) -> Unit,
) {
    fun loaded(bitmap: Bitmap) = onLoaded(BitmapDrawable(Resources.getSystem(), bitmap))
    fun failed() = onError(ColorDrawable(color))
}
