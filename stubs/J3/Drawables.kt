// Stand-in for DivKit's background drawables (not served; R8-renamed): an image (m_2), a nine-patch
// (d_2), linear (c_2) and radial (j_2) gradients with their radius (h fixed, i_2 relative) and centre.
package J3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

abstract class BaseDrawable : Drawable() {
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun setAlpha(alpha: Int) { paint.alpha = alpha; invalidateSelf() }
    override fun getAlpha(): Int = paint.alpha
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** An image scaled into the bounds; a = scale code, b / c = horizontal / vertical alignment codes. */
class m_2 : BaseDrawable() {
    @JvmField var a = 1
    @JvmField var b = 1
    @JvmField var c = 1
    @JvmField var bitmap: Bitmap? = null

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }
}

class d_2 : BaseDrawable() {
    @JvmField var bitmap: Bitmap? = null

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }
}

class c_2(private val angle: Float, private val colors: IntArray) : BaseDrawable() {
    override fun draw(canvas: Canvas) {
        val r = bounds
        val rad = Math.toRadians(angle.toDouble())
        val half = hypot(r.width().toDouble(), r.height().toDouble()) / 2
        val dx = (cos(rad) * half).toFloat()
        val dy = (sin(rad) * half).toFloat()
        paint.shader = android.graphics.LinearGradient(r.exactCenterX() - dx, r.exactCenterY() + dy,
            r.exactCenterX() + dx, r.exactCenterY() - dy, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(r, paint)
    }
}

sealed class Radius
class h(@JvmField val radius: Float) : Radius()
/** 1 nearest corner, 2 farthest corner, 3 nearest side, 4 farthest side. */
class i_2(@JvmField val type: Int) : Radius()

sealed class Center
class FixedCenter(@JvmField val px: Float) : Center()
class RelativeCenter(@JvmField val fraction: Float) : Center()

class j_2(private val radius: Radius, private val centerX: Center, private val centerY: Center, private val colors: IntArray) : BaseDrawable() {
    override fun draw(canvas: Canvas) {
        val r = bounds
        val cx = r.left + pos(centerX, r.width())
        val cy = r.top + pos(centerY, r.height())
        val dx = max(cx - r.left, r.right - cx)
        val dy = max(cy - r.top, r.bottom - cy)
        val nx = min(cx - r.left, r.right - cx)
        val ny = min(cy - r.top, r.bottom - cy)
        val rad = when (radius) {
            is h -> radius.radius
            is i_2 -> when (radius.type) {
                1 -> hypot(nx, ny)
                2 -> hypot(dx, dy)
                3 -> min(nx, ny)
                else -> max(dx, dy)
            }
        }.coerceAtLeast(1f)
        paint.shader = RadialGradient(cx, cy, rad, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(r, paint)
    }

    private fun pos(c: Center, size: Int): Float = when (c) {
        is FixedCenter -> c.px
        is RelativeCenter -> c.fraction * size
    }
}
