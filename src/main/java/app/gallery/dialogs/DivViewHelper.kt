/*
 * Gives one object many unrelated roles, picked by the constructor's type code and by what it
 * stores in payload. Each instance method casts payload to the one type its role needs, so calling
 * a method on an instance built for another role throws ClassCastException. The static helpers
 * turn background descriptions into resolved values with asDiv, register their inputs with
 * collectReferences, and build layered view backgrounds. Those builders record the last applied
 * inputs in view tags, so repeated calls with equal inputs skip the rebuild. Other roles are a
 * sorted item list, a 3x3 scale-and-translate matrix, a RenderScript blur, a content provider
 * query client, preview loading callbacks and a rewarded ad event listener that drives a shared
 * controller.
 */
package app.gallery.dialogs

import ads.PurchaseListener
import app.ads.YandexAdsController

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.util.StateSet
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

import logging.AppLog

import java.io.Serializable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

import k3.A_2
import k3.B_2
import k3.C_2
import k3.D_2
import k3.E_2
import k3.F_2
import k3.r_2
import k3.s_2
import k3.u_2
import k3.v_2
import k3.w_2
import k3.x_2
import k3.y_2
import k3.z_2

import k4.F5_2
import k4.G5_2
import k4.M2_2
import k4.N2_2
import k4.j1_2
import k4.k1_2
import k4.l1
import k4.m1_2
import k4.n1_2
import k4.o1_2
import k4.x5_2
import k4.y5_2
import k4.z5_2

import kotlin.coroutines.coroutineContext

import org.json.JSONObject

import adapter.PreviewHolder


import ru.quavilio.skin_pack_for_mcpe.App
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

/**
 * Multi-purpose helper: the role of an instance is chosen by [type] and the kind of [payload].
 */
class DivViewHelper(val type: Int, @JvmField var payload: Any?) :
    B2.c_2, K.c_2, W5.c_2, RewardedAdEventListener, X3.d_2, d6.b_2, a4.b_2, m.t_2, m.h,
    s2.c_2, e5.f, m0.b_2, sticker.StickerPickerListener {

    companion object {

        @Volatile
        var instance: DivViewHelper? = null

        /**
         * Replaces the view's background with a new LayerDrawable built from the given drawable.
         * If the old background held a layer with the marker id, that drawable is loaded again and
         * appended last, so the marker layer survives every replacement and is drawn on top. A
         * null drawable with no marker layer gives an empty LayerDrawable.
         */
        @JvmStatic
        fun addBackgroundLayer(view: View, drawable: Drawable?) {
            // filterNotNull drops a null argument, so the new background starts with zero or one
            // layer.
            val drawables = listOf(drawable).filterNotNull().toMutableList()
            val background = view.background
            val focusable = (background as? LayerDrawable)?.findDrawableByLayerId(2131165686) != null
            if (focusable) {
                view.context.getDrawable(2131165686)?.let { drawables.add(it) }
            }
            view.background = LayerDrawable(drawables.toTypedArray())
            if (focusable) {
                val layers = view.background as LayerDrawable
                // The re-added layer keeps its marker id so it can be found again next time
                layers.setId(layers.numberOfLayers - 1, 2131165686)
            }
        }

        /**
         * Walks every background description and passes each expression it holds to c(resolver,
         * call), or to b(resolver, call) for list values, then hands every returned object to
         * callbacks.d. The fields visited match the ones asDiv evaluates for each kind, so every
         * input of a resolved background is registered with the same call.
         */
        @JvmStatic
        fun collectReferences(
            children: List<o1_2?>?,
            resolver: Z3.i_2,
            callbacks: I3.c_2,
            call: (Any?) -> Unit
        ) {
            // A null list does nothing, and null elements reach the null branch and are skipped.
            children?.forEach { div ->
                when (div) {
                    is n1_2 -> callbacks.d(
                        div.b.a.c(resolver, call)
                    )

                    is j1_2 -> {
                        val image = div.b
                        callbacks.d(image.a.c(resolver, call))
                        callbacks.d(image.e.c(resolver, call))
                        callbacks.d(image.b.c(resolver, call))
                        callbacks.d(image.c.c(resolver, call))
                        callbacks.d(image.f_2.c(resolver, call))
                        callbacks.d(image.g.c(resolver, call))
                        // Only M2_2 filters carry a value to register; every other filter kind
                        // adds nothing.
                        image.d?.forEach { filter ->
                            when (filter) {
                                is M2_2 -> callbacks.d(
                                    filter.b.a.c(resolver, call)
                                )
                                else -> Unit
                            }
                        }
                    }

                    is k1_2 -> {
                        val gradient = div.b
                        callbacks.d(gradient.a.c(resolver, call))
                        callbacks.d(gradient.b.b(resolver, call))
                    }

                    is m1_2 -> {
                        val gradient = div.b
                        callbacks.d(gradient.c.b(resolver, call))
                        com.google.android.play.core.appupdate.b_2.S0(callbacks, gradient.a, resolver, call)
                        com.google.android.play.core.appupdate.b_2.S0(callbacks, gradient.b, resolver, call)
                        // F5_2 registers two values and G5_2 one, the same fields asDiv reads when
                        // it builds the radius.
                        when (val radius = gradient.d) {
                            is F5_2 -> {
                                callbacks.d(radius.b.a.c(resolver, call))
                                callbacks.d(radius.b.b.c(resolver, call))
                            }

                            is G5_2 -> callbacks.d(radius.b.a.c(resolver, call))
                            null -> Unit
                        }
                    }

                    is l1 -> {
                        val ninePatch = div.b
                        callbacks.d(ninePatch.a.c(resolver, call))
                        val insets = ninePatch.b
                        // Nine-patch insets may be absent here; when present, the sides are
                        // registered in the order left, top, right, bottom that asDiv uses for its
                        // Rect.
                        if (insets != null) {
                            callbacks.d(insets.b.c(resolver, call))
                            callbacks.d(insets.d.c(resolver, call))
                            callbacks.d(insets.c.c(resolver, call))
                            callbacks.d(insets.a.c(resolver, call))
                        }
                    }

                    null -> Unit
                }
            }
        }

        /**
         * Returns the original background drawable that the background builders store under this
         * tag. A missing tag or a value that is not a Drawable gives null.
         */
        @JvmStatic
        fun getTagDrawable(view: View): Drawable? {
            return view.getTag(2131296603) as? Drawable
        }

        /**
         * Mirrors the bitmap left to right: preScale(-1, 1) negates x, and createBitmap with a
         * matrix returns a new bitmap of the same width and height. Filtering is off, so pixels
         * are copied without smoothing.
         */
        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                .apply {
                    // The density is reset to the default of 160 dpi, whatever the source bitmap's
                    // density was.
                    density =
                        DisplayMetrics.DENSITY_DEFAULT
                }
        }

        /**
         * Resolves a z5_2 position. An x5_2 value is converted to pixels by g0 from two resolved
         * values and the display metrics, then wrapped in z_2. A y5_2 value is passed on
         * unconverted as a Float in A_2.
         */
        @JvmStatic
        fun toRadius(
            radius: z5_2,
            metrics: DisplayMetrics,
            resolver: Z3.i_2
        ): B5.d_2 {
            // The when is an expression without else, so Kotlin requires these two branches to
            // cover every z5_2 value.
            return when (radius) {
                is x5_2 -> {
                    val fixed = radius.b
                    val px = com.google.android.play.core.appupdate.b_2.g0(
                        fixed.b.a(resolver),
                        fixed.a.a(resolver),
                        metrics
                    )
                    z_2(px)
                }
                is y5_2 -> {
                    val relative = radius.b.a.a(resolver).toFloat()
                    A_2(relative)
                }
            }
        }

        /**
         * Evaluates every expression of one background description with the resolver and returns a
         * value object of the matching F_2 kind. The background builders compare lists of these
         * results with != against the lists stored in view tags.
         */
        @JvmStatic
        fun asDiv(
            background: o1_2,
            metrics: DisplayMetrics,
            resolver: Z3.i_2
        ): F_2 {
            return when (background) {
                is k1_2 -> {
                    // coerceIn clamps the Long before toInt. For example, 3_000_000_000 becomes
                    // Int.MAX_VALUE (2147483647) instead of wrapping to -1294967296.
                    val angle = background.b.a.a(resolver)
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val colors = background.b.b.a(resolver)
                    w_2(angle, colors)
                }
                is m1_2 -> {
                    val centerX = toRadius(background.b.a, metrics, resolver)
                    val gradient = background.b
                    val centerY = toRadius(gradient.b, metrics, resolver)
                    val colors = gradient.c.a(resolver)
                    // A null shape or an unknown subtype reaches the else and throws
                    // NoWhenBranchMatchedException.
                    val radius = when (val shape = gradient.d) {
                        is F5_2 -> {
                            val fixed = com.google.android.play.core.appupdate.b_2.B1(shape.b, metrics, resolver)
                            B_2(fixed)
                        }
                        is G5_2 -> C_2(shape.b.a.a(resolver))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    D_2(centerX, centerY, colors, radius)
                }
                is j1_2 -> {
                    val alpha = background.b.a.a(resolver)
                    val image = background.b
                    val alignmentHorizontal = image.b.a(resolver)
                    val alignmentVertical = image.c.a(resolver)
                    val imageUrl = image.e.a(resolver)
                    val preloadRequired = image.f_2.a(resolver)
                    val scale = image.g.a(resolver)
                    // A null filter list stays null rather than becoming an empty list.
                    val filters = image.d?.map { filter ->
                        when (filter) {
                            is M2_2 -> {
                                val radius = filter.b.a.a(resolver)
                                    .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                                r_2(radius, filter)
                            }
                            is N2_2 -> s_2(filter)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Fully opaque images without filters can be drawn as they are
                    val noFilters = image.a.a(resolver) == 1.0 && image.d.isNullOrEmpty()
                    v_2(
                        alpha,
                        alignmentHorizontal,
                        alignmentVertical,
                        imageUrl,
                        preloadRequired,
                        scale,
                        filters,
                        noFilters
                    )
                }
                is n1_2 -> {
                    // No clamping here: toInt keeps the low 32 bits, which preserves an ARGB
                    // color. For example, 0xFFFF0000 stored as the Long 4294901760 becomes -65536,
                    // the Int form of the same color.
                    val color = background.b.a.a(resolver).toInt()
                    E_2(color)
                }
                is l1 -> {
                    val imageUrl = background.b.a.a(resolver)
                    val ninePatch = background.b
                    val insets = ninePatch.b
                    // Each inset is clamped to the Int range in the same way as the gradient
                    // angle, then packed into a Rect in left, top, right, bottom order.
                    val left = insets.b.a(resolver)
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val top = insets.d.a(resolver)
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val right = insets.c.a(resolver)
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val bottom = insets.a.a(resolver)
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    y_2(imageUrl, Rect(left, top, right, bottom))
                }
            }
        }
    }

    /**
     * The Boolean is not stored; payload starts as null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Type 15 keeps a 9-element FloatArray, the 3x3 layout that invertMatrix reads. A shorter
     * input leaves the trailing entries at 0, and a longer one throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(values: FloatArray) : this(15, FloatArray(9)) {
        for (i in values.indices) {
            (payload as FloatArray)[i] = values[i]
        }
    }

    /**
     * Type 29 holds the RenderScript context that blurBitmap reuses on every call.
     */
    constructor(renderScript: RenderScript) : this(29, renderScript)

    /**
     * Type 1 builds a thread pool, type 11 starts with no list until addSortedItem creates one,
     * and type 25 holds a ConcurrentLinkedQueue. Every other type wraps the application context in
     * objects from the review package.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            1 -> {
                // A work-stealing pool is used from API 24; older devices get a fixed pool with
                // one thread per available processor.
                payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Executors.newWorkStealingPool()
                } else {
                    Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
                }
            }

            11 -> {
                payload = null
            }

            25 -> payload = ConcurrentLinkedQueue<Any>()
            else -> {
                val applicationContext = App.instance.applicationContext
                // Falls back to the first context if the nested applicationContext is null.
                val ctx = applicationContext.applicationContext ?: applicationContext
                payload = com.google.android.play.core.review.b_2(com.google.android.play.core.review.e_2(ctx))
            }
        }
    }

    /**
     * Type 13 stores the media Uri as its payload.
     */
    constructor(activity: MainActivity, galleryMediaUri: Uri) : this(13, galleryMediaUri)

    /**
     * Type 24 stores a suspend block that e runs against each collector.
     */
    constructor(block: suspend e5.g_2.() -> Unit) : this(24, block)

    /**
     * Type 5 stores an unstable client for the Uri's provider. The client is null when no provider
     * matches; m and close both accept that.
     */
    constructor(context: Context, uri: Uri) : this(
        5, context.contentResolver.acquireUnstableContentProviderClient(uri)
    )

    /**
     * Keeps the list in ascending order of item.a.b and creates the list on first use. The item
     * goes before the first element with a strictly larger key, so equal keys keep their arrival
     * order. For example, keys [1, 3, 3, 5] plus a new 3 put it at index 3, after both 3s. Each
     * insert scans linearly.
     */
    @Suppress("UNCHECKED_CAST")
    fun addSortedItem(item: S0.l_2) {
        if (payload == null) {
            payload = ArrayList<S0.l_2>()
        }
        val items = payload as ArrayList<S0.l_2>
        for (i in items.indices) {
            if (items[i].a.b > item.a.b) {
                items.add(i, item)
                return
            }
        }
        items.add(item)
    }

    override fun get(s: String): Y3.b_2? = (payload as q.e_2).get(s) as Y3.b_2?

    override fun h(enciphered: String, time: JSONObject): Y3.b_2? {
        return h0.a_2.c(this, enciphered, time)
    }

    /**
     * Merges the other instance's items one at a time through addSortedItem, so the result stays
     * sorted. A null list on the other side returns with nothing changed.
     */
    @Suppress("UNCHECKED_CAST")
    fun addAllItems(other: DivViewHelper) {
        val list = other.payload as ArrayList<S0.l_2>? ?: return
        if (payload == null) {
            payload = ArrayList<S0.l_2>(list.size)
        }
        for (item in list) {
            addSortedItem(item)
        }
    }

    /**
     * Wraps the collector together with the current coroutine context and runs the stored block on
     * it. The finally block releases the wrapper even when the block throws or is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun e(collector: e5.g_2) {
        val safeCollector = f5.q_2(collector, coroutineContext)
        try {
            (payload as suspend e5.g_2.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun zza_3(): Any {
        val context = ((payload as N0.g_2).c as B1.c_2).a
        return com.google.android.play.core.appupdate.j_2(context)
    }

    /**
     * Queries the provider with the fixed selection "query = ?", using the selection array as its
     * arguments, with no sort order and no cancellation signal. A missing client gives null, and
     * so does a RemoteException, which is thrown when the provider's process cannot be reached.
     */
    override fun m(
        uri: Uri,
        projection: Array<String?>?,
        selection: Array<String?>?
    ): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Maps a profile installer result code to its name; code 9 and unknown codes map to an empty
     * string. Codes 6, 7 and 8 are errors, logged with dest as the throwable; all others are
     * logged at debug level. The code is then written as the receiver's broadcast result code.
     */
    override fun c(i: Int, dest: Serializable?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // For codes 6 to 8, dest must be a Throwable or null, or the cast throws
        // ClassCastException.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, dest as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (payload as ProfileInstallReceiver).resultCode = i
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returning false leaves the menu item selection unhandled.
     */
    override fun l(menu: m.j_2, menuItem: MenuItem): Boolean {
        return false
    }

    override fun g(menu: m.j_2) {
    }

    /**
     * Called when an image load starts; k or n follows when it ends. Type 6 drives the image
     * editor gallery preview in the activity: it shows the spinner and clears the old image. Every
     * other type shows the spinner on a PreviewHolder.
     */
    override fun i() {
        when (type) {
            6 -> {
                val activity = payload as MainActivity
                (activity.binding.imageEditorGallery.preview.progress as CircularProgressIndicator).visibility =
                    View.VISIBLE
                (activity.binding.imageEditorGallery.preview.image as AppCompatImageView).setImageBitmap(null)
            }
            else -> (payload as PreviewHolder).binding.progress.visibility = View.VISIBLE
        }
    }

    /**
     * menu.k() returns the root menu, so a different result marks a submenu. The delegate's panel
     * list M is searched for the panel whose h is that root menu, compared by identity. Nothing
     * happens when M is null or no panel matches. For a submenu, q runs first and s is then called
     * with true whatever onFinishing was.
     */
    override fun a(menu: m.j_2, onFinishing: Boolean) {
        val rootMenu = menu.k()
        val isSubMenu = rootMenu !== menu
        val closedMenu = if (isSubMenu) rootMenu else menu

        val delegate = payload as androidx.appcompat.app.D_2
        val panels = delegate.M
        var panel: androidx.appcompat.app.C_2? = null
        if (panels != null) {
            for (candidate in panels) {
                if (candidate != null && candidate.h === closedMenu) {
                    panel = candidate
                    break
                }
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, rootMenu)
                delegate.s(panel, true)
            } else {
                delegate.s(panel, onFinishing)
            }
        }
    }

    /**
     * Only the root menu reports an opening. The window callback receives onMenuOpened with
     * FEATURE_SUPPORT_ACTION_BAR when G is set, R is not, and the callback exists. The method
     * always returns true.
     */
    override fun j(menu: m.j_2): Boolean {
        if (menu === menu.k()) {
            val delegate = payload as androidx.appcompat.app.D_2
            if (delegate.G) {
                val callback = delegate.m.callback
                if (callback != null && !delegate.R) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
        }
        return true
    }

    /**
     * Inverts a matrix made only of scale and translation. Solving x' = sx * x + tx gives x = x' /
     * sx - tx / sx, and y works the same way. For example, sx = 2 and tx = 10 invert to scale 0.5
     * and translation -5. Skew and perspective entries are reset to identity values, and a zero
     * scale yields Infinity. The receiver is left unchanged, and a new type 15 instance is
     * returned.
     */
    fun invertMatrix(): DivViewHelper {
        val srcMatrix = FloatArray(9)
        val values = payload as FloatArray
        System.arraycopy(values, 0, srcMatrix, 0, 9)
        val copy = DivViewHelper(srcMatrix)
        val dstMatrix = FloatArray(9)
        System.arraycopy(copy.payload as FloatArray, 0, dstMatrix, 0, 9)
        val scaleX = dstMatrix[0]
        val scaleY = dstMatrix[4]
        dstMatrix[0] = 1.0f / scaleX
        dstMatrix[1] = 0.0f
        dstMatrix[2] = (values[2] / scaleX) * -1.0f
        dstMatrix[3] = 0.0f
        dstMatrix[4] = 1.0f / scaleY
        dstMatrix[5] = (values[5] / scaleY) * -1.0f
        dstMatrix[6] = 0.0f
        dstMatrix[7] = 0.0f
        dstMatrix[8] = 1.0f
        return DivViewHelper(dstMatrix)
    }

    /**
     * Publishes the value through the AtomicReference, so readers on other threads see the latest
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(value: I1.g_2?) {
        (payload as AtomicReference<I1.g_2?>).set(value)
    }

    /**
     * Type 11 prints one line per item, each ending in a newline, and prints an empty string
     * before any item is added. Other types use the default Object text.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when (type) {
            11 -> {
                if (payload == null) {
                    ""
                } else {
                    val sb = StringBuilder()
                    for (item in (payload as ArrayList<S0.l_2>)) {
                        sb.append(item.toString())
                        sb.append('\n')
                    }
                    sb.toString()
                }
            }
            else -> super.toString()
        }
    }

    /**
     * Success path after i: hides the spinner and shows the bitmap. A PreviewHolder is also told
     * that loading has finished.
     */
    override fun k(bitmap: Bitmap?) {
        when (type) {
            6 -> {
                val activity = payload as MainActivity
                (activity.binding.imageEditorGallery.preview.progress as CircularProgressIndicator).visibility =
                    View.GONE
                (activity.binding.imageEditorGallery.preview.image as AppCompatImageView).setImageBitmap(bitmap)
            }

            else -> {
                val imagePreview = payload as PreviewHolder
                imagePreview.binding.progress.visibility = View.GONE
                imagePreview.binding.image.setImageBitmap(bitmap)
                imagePreview.onImageLoadFinished()
            }
        }
    }

    /**
     * Failure path after i: hides the spinner and leaves the image empty. A PreviewHolder still
     * gets onImageLoadFinished, so it is notified just as on success.
     */
    override fun n() {
        when (type) {
            6 -> {
                val activity = payload as MainActivity
                (activity.binding.imageEditorGallery.preview.progress as CircularProgressIndicator).visibility =
                    View.GONE
                (activity.binding.imageEditorGallery.preview.image as AppCompatImageView).setImageBitmap(null)
            }

            else -> {
                val imagePreview = payload as PreviewHolder
                imagePreview.binding.progress.visibility = View.GONE
                imagePreview.binding.image.setImageBitmap(null)
                imagePreview.onImageLoadFinished()
            }
        }
    }

    /**
     * Type 22: the sticker picker's listener; its payload is the image editor's bottom panel.
     */
    override fun onStickerPicked(sticker: ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker) {
        (payload as ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings).listener?.onStickerSelected(sticker)
    }

    /**
     * Releases the type 5 provider client; a null client is skipped.
     */
    override fun close() {
        val client = payload as ContentProviderClient?
        client?.release()
    }

    /**
     * Resolves the filter descriptions and rebuilds the background only when they or the original
     * drawable differ from what the tags recorded last time. A null filter list becomes an empty
     * list. On the first call the tag is absent, and null != emptyList() is true, so the
     * background is always built once.
     */
    fun applyBackground(
        background: Drawable?,
        view: View,
        div: h3.i_2,
        filters: List<o1_2>?
    ) {
        val metrics = view.resources.displayMetrics
        val resolver = div.b
        val resolvedFilters = filters?.map { asDiv(it, metrics, resolver) } ?: emptyList()

        val appliedFilters = view.getTag(2131296605) as? List<*>
        val appliedOriginal = getTagDrawable(view)

        // Drawable does not override equals, so passing a new drawable instance triggers a rebuild
        // even when it looks the same.
        if (appliedFilters != resolvedFilters || appliedOriginal != background) {
            addBackgroundLayer(view, buildLayerDrawable(background, view, div, resolvedFilters))
            view.setTag(2131296605, resolvedFilters)
            // The focused-filter tag is cleared so a later applyStateBackground call sees a
            // mismatch and rebuilds.
            view.setTag(2131296606, null)
            view.setTag(2131296603, background)
        }
    }

    /**
     * Builds a StateListDrawable with a focused layer set and a default layer set, rebuilding only
     * when either filter list or the original drawable changed. The focused state is added first
     * because the first matching state wins and the wildcard matches everything. With no normal
     * filters and no background, the wildcard state is left out and an unfocused view shows
     * nothing.
     */
    fun applyStateBackground(
        view: View,
        div: h3.i_2,
        background: Drawable?,
        normalFilters: List<o1_2>?,
        focusedFilters: List<o1_2>
    ) {
        val metrics = view.resources.displayMetrics
        val resolver = div.b
        val resolvedNormalFilters = normalFilters?.map { asDiv(it, metrics, resolver) } ?: emptyList()
        val resolvedFocusedFilters = focusedFilters.map { asDiv(it, metrics, resolver) }

        val appliedFilters = view.getTag(2131296605) as? List<*>
        val appliedFocusedFilters = view.getTag(2131296606) as? List<*>
        val appliedOriginal = getTagDrawable(view)

        if (appliedFilters != resolvedNormalFilters ||
            appliedFocusedFilters != resolvedFocusedFilters ||
            appliedOriginal != background) {

            val stateDrawable = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    buildLayerDrawable(background, view, div, resolvedFocusedFilters)
                )
                if (normalFilters != null || background != null) {
                    addState(
                        StateSet.WILD_CARD,
                        buildLayerDrawable(background, view, div, resolvedNormalFilters)
                    )
                }
            }
            addBackgroundLayer(view, stateDrawable)
            view.setTag(2131296605, resolvedNormalFilters)
            view.setTag(2131296606, resolvedFocusedFilters)
            view.setTag(2131296603, background)
        }
    }

    /**
     * Turns each resolved F_2 into a drawable, then appends the background last, so the background
     * is drawn above the filter layers. Images and nine-patches are requested from the payload,
     * which must be Y.a_2. The references that loadImage returns are passed to divView.c together
     * with the view. Returns null when there are no filters and no background.
     */
    fun buildLayerDrawable(
        background: Drawable?,
        view: View,
        div: h3.i_2,
        filters: List<F_2>
    ): LayerDrawable? {
        // Each drawable is mutated so later changes, such as alpha, do not reach other drawables
        // that share its constant state.
        background?.mutate()
        val drawables = filters.mapNotNull { filter ->
            val provider = payload as Y.a_2
            val divView = div.a
            when (filter) {
                is v_2 -> {
                    val imageDrawable = J3.m_2()
                    // Alpha goes from the 0..1 range to 0..255 and toInt truncates it, so 0.5
                    // becomes 127.
                    imageDrawable.alpha = (filter.a * 255).toInt()
                    // Scale ordinals map as 0 to 3, 1 to 1, 2 to 2 and 3 to 4; any other ordinal
                    // maps to 1.
                    val scale = filter.f.ordinal
                    imageDrawable.a = if (scale != 0) {
                        if (scale != 2) {
                            if (scale != 3) 1 else 4
                        } else {
                            2
                        }
                    } else {
                        3
                    }
                    // Horizontal alignment ordinals map as 1 to 2 and 2 to 3; any other ordinal
                    // maps to 1. Vertical alignment below follows the same rule.
                    val horizontal = filter.b.ordinal
                    imageDrawable.b = if (horizontal != 1) {
                        if (horizontal != 2) 1 else 3
                    } else {
                        2
                    }
                    val vertical = filter.c.ordinal
                    imageDrawable.c = if (vertical != 1) {
                        if (vertical != 2) 1 else 3
                    } else {
                        2
                    }
                    val imageUrl = filter.d.toString()
                    val imageRef = provider.loadImage(imageUrl, u_2(view, div, filter, imageDrawable, div.a))
                    divView.c(imageRef, view)
                    imageDrawable
                }

                is y_2 -> {
                    val ninePatchDrawable = J3.d_2()
                    val imageUrl = filter.a.toString()
                    divView.c(provider.loadImage(imageUrl, x_2(divView, ninePatchDrawable, filter)), view)
                    ninePatchDrawable
                }

                is E_2 -> {
                    ColorDrawable(filter.a)
                }

                is w_2 -> {
                    val angle = filter.a.toFloat()
                    val colors = filter.b.toIntArray()
                    J3.c_2(angle, colors)
                }

                is D_2 -> {
                    // A B_2 shape keeps its resolved fixed size. A C_2 shape maps ordinals 0 to 3
                    // onto the codes 1 to 4, and any other ordinal throws.
                    val drawableShape = when (val s = filter.d) {
                        is B_2 -> J3.h(s.a)
                        is C_2 -> J3.i_2(
                            when (s.a.ordinal) {
                                0 -> 1
                                1 -> 2
                                2 -> 3
                                3 -> 4
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    J3.j_2(
                        drawableShape,
                        filter.a.h1(),
                        filter.b.h1(),
                        filter.c.toIntArray()
                    )
                }
            }.mutate()
        }
        val layers = drawables.toMutableList()
        if (background != null) {
            layers.add(background)
        }
        // A LayerDrawable needs at least one layer to be useful here, so an empty list returns
        // null.
        return if (layers.isNotEmpty()) {
            LayerDrawable(layers.toTypedArray())
        } else {
            null
        }
    }

    /**
     * The blur script accepts radii up to 25, so a larger radius downscales the bitmap by radius /
     * 25 and then blurs at 25. For example, radius 50 turns a 400x300 bitmap into 200x150 and
     * blurs it at 25. The smaller bitmap is returned without scaling back. A radius of 0 returns
     * the same bitmap instance.
     */
    fun blurBitmap(
        bitmap: Bitmap,
        radius: Int
    ): Bitmap {
        if (radius == 0) {
            return bitmap
        }
        // Radii above the script's limit of 25 are emulated by downscaling first
        var blurRadius = radius
        val resampledRadius: Float
        if (blurRadius > 25) {
            resampledRadius = blurRadius * 1f / 25
            blurRadius = 25
        } else {
            resampledRadius = 1f
        }
        val filterBitmap = if (resampledRadius == 1f) {
            // At radius 25 or less the pixels are copied, so the caller's bitmap is not
            // overwritten by copyTo.
            bitmap.copy(bitmap.config, false)
        } else {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / resampledRadius).toInt(),
                (bitmap.height / resampledRadius).toInt(),
                false
            )
        }
        val rs = payload as RenderScript
        // Both allocations are destroyed after the result is copied back. The RenderScript context
        // in payload stays alive for the next call.
        val input = Allocation.createFromBitmap(rs, filterBitmap)
        val output = Allocation.createTyped(rs, input.type)
        val script =
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(blurRadius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(filterBitmap)
        input.destroy()
        output.destroy()
        return filterBitmap
    }

    /** The rewarded ad could not load: the user is told, and the reload is tried later. */
    fun notifyFailed() {
        (payload as PurchaseListener).presenter.showErrorToast()
    }

    /**
     * Ends the rewarded flow in the host activity only when a host is attached and not already
     * finishing. The host must be a MainActivity.
     */
    fun closeHostActivity() {
        val holder = (payload as PurchaseListener).presenter.host
        val host = holder.viewHost
        if (host != null && !(host as MainActivity).isFinishing) {
            (holder.viewHost as MainActivity).onRewardedAdFinished()
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
    }

    override fun onAdShown() {
    }

    /**
     * Runs when the ad closes. It drops the ad and closes the host. If onRewarded set the flag
     * earlier, it runs the pending reward callback once, clears the callback and resets the flag.
     * Finally it schedules a reload.
     */
    override fun onAdDismissed() {
        val controller = payload as YandexAdsController
        controller.rewardedAd = null
        val listener = controller.listener
        listener?.closeHostActivity()
        if (controller.rewarded) {
            val rewardListener = controller.listener
            if (rewardListener != null) {
                // The controller's listener must be a DivViewHelper whose payload is a
                // PurchaseListener.
                val callbacks = rewardListener.payload as PurchaseListener
                val action = callbacks.rewardCallback
                action?.run()
                callbacks.rewardCallback = null
            }
            controller.rewarded = false
        }
        // A reload is posted after 100 ms on every dismissal, whether or not a reward was earned.
        controller.handler.postDelayed(controller.loadRunnable, 100L)
    }

    /**
     * Only sets the flag here; the reward callback itself runs later in onAdDismissed.
     */
    override fun onRewarded(reward: Reward) {
        val controller = payload as YandexAdsController
        controller.rewardedAd = null
        val listener = controller.listener
        listener?.closeHostActivity()
        controller.rewarded = true
    }

    /**
     * Logs the error description, drops the ad and closes the host. Unlike onAdDismissed, no
     * reload is scheduled here.
     */
    override fun onAdFailedToShow(adError: AdError) {
        val message = adError.description
        val sb = StringBuilder()
        sb.append("YandexAds Rewarded failed to show, error - ")
        sb.append(message)
        AppLog.log(sb.toString())
        val controller = payload as YandexAdsController
        controller.rewardedAd = null
        val listener = controller.listener
        listener?.closeHostActivity()
    }
}
