// Stand-in for DivKit's DivBackgroundBinder resolved states (not served; R8-renamed): the resolved
// background kinds (F_2), radial centres and radii, image filters, and the image-load callbacks.
package k3

import J3.Center
import J3.FixedCenter
import J3.RelativeCenter
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import k4.AlignmentHorizontal
import k4.AlignmentVertical
import k4.ImageScale
import k4.M2_2
import k4.N2_2
import k4.RelativeRadius

sealed class F_2
data class v_2(
    @JvmField val a: Double,
    @JvmField val b: AlignmentHorizontal,
    @JvmField val c: AlignmentVertical,
    @JvmField val d: Uri,
    @JvmField val e: Boolean,
    @JvmField val f: ImageScale,
    @JvmField val g: List<Any>?,
    @JvmField val h: Boolean,
) : F_2()
data class w_2(@JvmField val a: Int, @JvmField val b: List<Int>) : F_2()
data class D_2(@JvmField val a: B5.d_2, @JvmField val b: B5.d_2, @JvmField val c: List<Int>, @JvmField val d: Any) : F_2()
data class E_2(@JvmField val a: Int) : F_2()
data class y_2(@JvmField val a: Uri, @JvmField val b: Rect) : F_2()

data class z_2(@JvmField val a: Float) : B5.d_2() {
    override fun h1(): Center = FixedCenter(a)
}
data class A_2(@JvmField val a: Float) : B5.d_2() {
    override fun h1(): Center = RelativeCenter(a)
}

data class B_2(@JvmField val a: Float)
data class C_2(@JvmField val a: RelativeRadius)

data class r_2(@JvmField val a: Int, @JvmField val filter: M2_2)
data class s_2(@JvmField val filter: N2_2)

/** Puts the loaded image into the background's image drawable. */
class u_2(
    private val view: View,
    private val context: h3.i_2,
    private val state: v_2,
    private val drawable: J3.m_2,
    private val divView: Any?,
) : Y.ImageCallback {
    override fun onLoaded(bitmap: Bitmap) {
        drawable.bitmap = bitmap
        drawable.invalidateSelf()
        view.invalidate()
    }
}

class x_2(private val divView: Any?, private val drawable: J3.d_2, private val state: y_2) : Y.ImageCallback {
    override fun onLoaded(bitmap: Bitmap) {
        drawable.bitmap = bitmap
        drawable.invalidateSelf()
    }
}
