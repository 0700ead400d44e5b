// Stand-in for DivKit's DivImageLoader (not served; R8-renamed) and its download callback.
package Y

import android.graphics.Bitmap

interface ImageCallback {
    fun onLoaded(bitmap: Bitmap)
    fun onFailed() {}
}

interface a_2 {
    /** Starts loading the url; the result is a reference to the running load. */
    fun loadImage(url: String, callback: ImageCallback): Any?
}
