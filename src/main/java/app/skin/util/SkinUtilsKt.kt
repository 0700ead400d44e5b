/*
 * Stateless helpers for the skin screens: PNG encoding, listing background images, joining skin
 * texture regions into one bitmap, checking bought SKUs, and small UI and system actions such as
 * hiding the keyboard, locking orientation, opening the store, picking an image and vibrating. The
 * only shared state they read is the purchased-SKU set in the AppPrefs singleton. The JvmName
 * annotation makes Java callers reach these functions as static methods of SkinUtilsKt. Functions
 * that may fail with a missing activity, missing memory or I/O errors catch those errors and fall
 * back, return null or show a toast.
 */
@file:JvmName("SkinUtilsKt")

package app.skin.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.bitmap.getBodyPart
import app.bitmap.getHeadPart
import app.bitmap.getHeadSecondLayerPart
import app.bitmap.getLeftLegPart
import app.bitmap.getLeftSleevePart
import app.bitmap.getRightLegPart
import app.bitmap.getRightSleevePart
import app.bitmap.getSkinBasePart
import app.media.NotificationHelper
import app.prefs.AppPrefs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters

/**
 * The also block hands back the stream itself, so toByteArray returns every byte compress wrote;
 * the quality of 100 has no effect on PNG, which is lossless.
 */
fun toPngBytes(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { stream ->
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
}.toByteArray()

/**
 * Names are bare file names, not paths: bundled assets come first with the flag true, then files
 * from the app's own pictures folder with the flag false. The caller must use the flag to know
 * where to load each name from, and a name present in both places appears twice.
 */
fun listBackgrounds(context: Context): ArrayList<BgGalleryItem> {
    val out = ArrayList<BgGalleryItem>()
    // An IOException while reading the assets is swallowed, and a null listing adds nothing, so
    // the result can still hold the user's files.
    try {
        context.assets.list("backgrounds")?.forEach { f ->
            out.add(BgGalleryItem(f, true))
        }
    } catch (_: IOException) {
    }
    val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Background gallery")
    // The folder is created on the first call; if it is missing and cannot be created, no user
    // entries are added.
    if (dir.exists() || dir.mkdirs()) {
        // list returns null on an I/O error, which also adds nothing.
        dir.list()?.forEach { f ->
            out.add(BgGalleryItem(f, false))
        }
    }
    return out
}

/**
 * Returns the extension with a leading dot, or an empty string. For example, a content URI whose
 * resolver type is image/png gives "png" and then ".png".
 */
fun getFileExtension(context: MainActivity, uri: Uri): String {
    val extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        // Turning the path back into a file URL string gives getFileExtensionFromUrl a form it can
        // parse; a null path gives an empty string.
        uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) } ?: ""
    }
    // An unknown MIME type or an empty path gives no extension at all.
    return if (extension.isNullOrEmpty()) "" else String.format(".%s", extension)
}

/**
 * Lays the texture regions of the given part out into a single bitmap.
 * Returns null when there is not enough memory.
 */
fun assemblePart(partBitmap: Bitmap, part: SkinParameters.Type): Bitmap? {
    // An OutOfMemoryError raised while cutting regions or allocating the result turns into a null
    // return, so callers must handle null.
    return try {
        when (part) {
            // The second-layer region is drawn over the head region at the same origin, so its
            // opaque pixels cover the base. The result takes the head region's size, so any larger
            // overlay is clipped.
            SkinParameters.Type.HAIR,
            SkinParameters.Type.HAT,
            SkinParameters.Type.GLASSES -> {
                val painted = partBitmap.getHeadPart()
                val secondLayerPart = partBitmap.getHeadSecondLayerPart()
                val resultBitmap = Bitmap.createBitmap(
                    painted.width,
                    painted.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                val paint = Paint()
                canvas.drawBitmap(painted, 0f, 0f, paint)
                canvas.drawBitmap(secondLayerPart, 0f, 0f, paint)
                resultBitmap
            }
            // Builds a horizontal strip of left sleeve, body and right sleeve. With widths 4, 8
            // and 4, the result is 16 wide, the body starts at x=4 and the right sleeve at x=12.
            // The height comes from the body alone, so taller sleeves are clipped.
            SkinParameters.Type.JACKET -> {
                val bodyPart = partBitmap.getBodyPart()
                val leftSleevePart = partBitmap.getLeftSleevePart()
                val rightSleevePart = partBitmap.getRightSleevePart()
                val resultBitmap = Bitmap.createBitmap(
                    bodyPart.width + leftSleevePart.width + rightSleevePart.width,
                    bodyPart.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                val paint = Paint()
                canvas.drawBitmap(leftSleevePart, 0f, 0f, paint)
                canvas.drawBitmap(bodyPart, leftSleevePart.width.toFloat(), 0f, paint)
                canvas.drawBitmap(rightSleevePart, (bodyPart.width + leftSleevePart.width).toFloat(), 0f, paint)
                resultBitmap
            }
            // The body region is drawn over the base region at the origin, and the canvas is sized
            // by the base region.
            SkinParameters.Type.SKIN -> {
                val painted = partBitmap.getSkinBasePart()
                val secondLayerPart = partBitmap.getBodyPart()
                val resultBitmap = Bitmap.createBitmap(
                    painted.width,
                    painted.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                val paint = Paint()
                canvas.drawBitmap(painted, 0f, 0f, paint)
                canvas.drawBitmap(secondLayerPart, 0f, 0f, paint)
                resultBitmap
            }
            // The legs are placed side by side: with widths 4 and 4, the result is 8 wide and the
            // right leg starts at x=4. The height comes from the right leg.
            SkinParameters.Type.PANTS -> {
                val leftLegPart = partBitmap.getLeftLegPart()
                val rightLegPart = partBitmap.getRightLegPart()
                val resultBitmap = Bitmap.createBitmap(
                    leftLegPart.width + rightLegPart.width,
                    rightLegPart.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                val paint = Paint()
                canvas.drawBitmap(leftLegPart, 0f, 0f, paint)
                canvas.drawBitmap(rightLegPart, leftLegPart.width.toFloat(), 0f, paint)
                resultBitmap
            }
            else -> {
                // Any other type gets the same head-plus-second-layer composition as hair, hat and
                // glasses.
                val painted = partBitmap.getHeadPart()
                val secondLayerPart = partBitmap.getHeadSecondLayerPart()
                val resultBitmap = Bitmap.createBitmap(
                    painted.width,
                    painted.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                val paint = Paint()
                canvas.drawBitmap(painted, 0f, 0f, paint)
                canvas.drawBitmap(secondLayerPart, 0f, 0f, paint)
                resultBitmap
            }
        }
    } catch (outOfMemoryError: OutOfMemoryError) {
        null
    }
}

fun getShareText(context: Context, hideGooglePlayUrl: Boolean): String {
    val appName = context.getString(R.string.app_name_long) + " " + context.getString(R.string.app_name_short)
    val googlePlayUrl = if (hideGooglePlayUrl) {
        ""
    } else {
        "http://play.google.com/store/apps/details?id=ru.quavilio.skin_pack_for_mcpe"
    }
    val shareTextTemplate = context.getString(R.string.app_share_text)
    // The template's placeholders are filled by position: the hashtag, then the long and short app
    // names joined by a space, then the store link, or an empty string when hideGooglePlayUrl is
    // true.
    return String.format(shareTextTemplate, "#Minecraft", appName, googlePlayUrl)
}

fun isUnlimitedOneTime(): Boolean {
    // The purchased set is read from preferences on every call. Any one of the three SKU variants
    // is enough to return true.
    val skus = AppPrefs.getInstance().boughtSkus
    return skus.contains("unlimited_one_time")
        || skus.contains("pao_unlimited_one_time")
        || skus.contains("ua_unlimited_one_time")
}

fun isUnlimitedWeekly(): Boolean {
    // Same check as the one-time purchase, applied to the three weekly subscription SKUs.
    val skus = AppPrefs.getInstance().boughtSkus
    return skus.contains("sub_unlimited_weekly")
        || skus.contains("pao_sub_unlimited_weekly")
        || skus.contains("ua_sub_unlimited_weekly")
}

fun isUnlimitedYearly(): Boolean {
    // Same check, applied to the three yearly subscription SKUs.
    val skus = AppPrefs.getInstance().boughtSkus
    return skus.contains("sub_unlimited_yearly")
        || skus.contains("pao_sub_unlimited_yearly")
        || skus.contains("ua_sub_unlimited_yearly")
}

fun hideKeyboard(view: View) {
    val inputMethodService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
    // If the service is missing or of another type, the function returns without hiding anything
    // or clearing focus.
    val imm = inputMethodService as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    // Focus is cleared after hiding, so the view no longer holds focus.
    view.clearFocus()
}

fun isPackageInstalled(context: Context, packageName: String): Boolean {
    val packageManager = context.packageManager
    return try {
        // From API 33 the flags-object overload is used; older versions take the int-flag
        // overload. From Android 11, packages hidden by package-visibility rules are also reported
        // as not found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        // Reaching this line means getPackageInfo did not throw, so the package is present;
        // NameNotFoundException is the only failure that maps to false.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isAndroid15OrNewer(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM // Android 15 = API 35
}

@Suppress("DEPRECATION")
fun lockOrientation(activity: Activity) {
    // On R and later the activity's display may be null, which is treated as rotation 0 and gives
    // portrait.
    val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.display?.rotation ?: 0
    } else {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.rotation
    }
    // Freezes the current rotation as a fixed requested orientation, so the activity stops
    // following the sensor. For example, ROTATION_270 gives reverse landscape.
    activity.requestedOrientation = when (rotation) {
        Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * Tries three steps in order: the market-scheme intent, then the web store page, then a toast when
 * no app can open either one.
 */
fun openMarketPage(context: Context, packageName: String) {
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // These flags open the store as a separate document task that is not kept in the back stack.
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    try {
        context.startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        try {
            // The web fallback is sent without the flags set on the market intent.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // The toast uses the application context, so it does not depend on the calling
            // context's lifetime.
            val applicationContext = context.applicationContext
            Toast.makeText(
                applicationContext,
                R.string.something_went_wrong_not_installed_application_market,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/**
 * The result arrives in the activity's onActivityResult under requestCode. OPEN_DOCUMENT is tried
 * first, then GET_CONTENT, and a toast is shown when no picker exists.
 */
fun pickImage(activity: Activity, requestCode: Int) {
    val intent = Intent().apply {
        action = Intent.ACTION_OPEN_DOCUMENT
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "image/*"
    }
    try {
        activity.startActivityForResult(intent, requestCode)
    } catch (e1: ActivityNotFoundException) {
        try {
            val intent2 = Intent().apply {
                action = Intent.ACTION_GET_CONTENT
                type = "image/*"
            }
            activity.startActivityForResult(intent2, requestCode)
        } catch (e2: ActivityNotFoundException) {
            val applicationContext = activity.applicationContext
            Toast.makeText(
                applicationContext,
                R.string.something_went_wrong_not_installed_application_market,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/**
 * Walks the hierarchy depth first and sets every descendant view, not only the direct children.
 * Nested groups are set once in the loop and again at the start of their recursive call.
 */
fun setEnabledRecursive(group: ViewGroup, enabled: Boolean) {
    group.isEnabled = enabled
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        child.isEnabled = enabled
        if (child is ViewGroup) {
            setEnabledRecursive(child, enabled)
        }
    }
}

fun vibrate(context: Context) {
    // From API 31 the default vibrator comes from VibratorManager; older versions use the vibrator
    // service directly.
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator!!
    } else {
        val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibratorService
    }
    // Devices without vibration hardware return silently.
    if (!vibrator.hasVibrator()) {
        return
    }
    // From API 26 the effect built by NotificationHelper is played; older versions get a fixed 200
    // ms vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(NotificationHelper.createVibration())
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(200)
    }
}
