// Stand-in for DivKit's image view with a running load (not served; R8-renamed).
package views

import android.content.Context
import android.widget.ImageView
import java.util.concurrent.Future
import widgets.LoadableImage

open class LoadableImageView(context: Context) : ImageView(context), LoadableImage {
    @JvmField var loadingTask: Future<*>? = null
}
