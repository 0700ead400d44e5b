// Stand-in for DivKit's image download task (not served; R8-renamed): fetches and decodes the url.
package work

import android.graphics.BitmapFactory
import callbacks.CallbackAdapter
import java.net.URL

class ImageLoadTask(private val url: String, private val synchronous: Boolean, private val adapter: CallbackAdapter) : Runnable {
    override fun run() {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        adapter.deliver(bitmap)
    }
}
