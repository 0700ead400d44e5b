// Stand-in for a library image-load callback interface (R8-renamed): started, loaded, failed.
package a4

import android.graphics.Bitmap

interface b_2 {
    fun i()
    fun k(bitmap: Bitmap?)
    fun n()
}
