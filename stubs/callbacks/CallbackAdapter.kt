// Stand-in for DivKit's image-load result adapter (not served; R8-renamed): hands the result to the
// callback on the main thread and forgets the view's finished task.
package callbacks

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import imaging.ImageLoadCallback
import views.LoadableImageView

class CallbackAdapter(private val callback: ImageLoadCallback, private val kind: Int, private val view: LoadableImageView) {
    private val main = Handler(Looper.getMainLooper())

    fun deliver(bitmap: Bitmap?) = main.post {
        view.loadingTask = null
        if (bitmap != null) callback.loaded(bitmap) else callback.failed()
    }
}
