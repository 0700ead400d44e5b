// Stand-in for androidx.core's drawable tint wrappers (R8-renamed): the tint-aware marker, the
// wrapped-drawable interface and the pre-API-23 wrapper that draws its wrapped drawable.
package wrappers

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

interface TintAwareDrawable

interface WrappedDrawableApi {
    fun getWrappedDrawable(): Drawable?
}

class TintDrawableWrapper : Drawable(), WrappedDrawableApi, TintAwareDrawable {
    class State

    @JvmField var state: State? = null
    lateinit var wrapped: Drawable

    fun createState() = State()

    fun setWrappedDrawable(drawable: Drawable) {
        wrapped = drawable
        drawable.bounds = bounds
        invalidateSelf()
    }

    override fun getWrappedDrawable(): Drawable? = if (::wrapped.isInitialized) wrapped else null
    override fun draw(canvas: Canvas) { getWrappedDrawable()?.draw(canvas) }
    override fun setAlpha(alpha: Int) { getWrappedDrawable()?.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { getWrappedDrawable()?.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic fun ensureInitialized() {}
    }
}
