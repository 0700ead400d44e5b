/*
 * Handles clicks on dialog buttons, choosing one of several actions by the action code fixed at
 * construction. Most actions first dismiss the owning DialogManager's dialog, then act on the
 * gallery host behind it. Actions include spending diamonds to unlock backgrounds, opening the
 * image editor, showing a rewarded ad, sharing a text message and sharing a bundled QR image.
 * Actions that need a live view host check for it and return without doing anything when it is
 * null.
 */
package app.gallery.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.prefs.AppPrefs
import app.presenter.RewardAdRunnable
import app.presenter.MainPresenter
import app.share.PackBinding
import app.skin.util.getShareText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

class ClickHandler(
    @JvmField val owner: DialogManager,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Any action code above 12 falls through to the QR image share in the else branch.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val manager = owner
                manager.dialog?.dismiss()
                // The dialog is already dismissed at this point, so a missing host or view host
                // ends the click with no further effect.
                val host = manager.host ?: return
                val gallery = host.host
                gallery.viewHost ?: return
                gallery.openProScreen(false, false)
            }

            1 -> {
                val manager = owner
                manager.dialog?.dismiss()
                val host = manager.host ?: return
                val gallery = host.host
                gallery.viewHost ?: return
                // Only a successful spend of 30 diamonds saves the unlock flag and posts the
                // follow-up RewardAdRunnable to the main looper, 1000 ms later; a failed spend
                // leaves both untouched.
                if (MainPresenter.spendDiamonds(gallery, 30)) {
                    AppPrefs.getInstance().saveBoolean("PREF_UNLOCKED_BACKGROUNDS", true)
                    Handler(Looper.getMainLooper()).postDelayed(RewardAdRunnable(host, 4), 1000L)
                }
            }

            2 -> {
                owner.dismissDialog()
            }

            3 -> {
                owner.dialog?.dismiss()
            }

            4 -> {
                owner.dialog?.dismiss()
            }

            5 -> {
                owner.dismissDialog()
            }

            6 -> {
                owner.dismissDialog()
            }

            7 -> {
                owner.dismissDialog()
            }

            8 -> {
                owner.dismissDialog()
                val gallery = owner.host.host
                val activity = gallery.viewHost
                if (activity != null) {
                    // The current view is stored as the editor's back view before navigateToView
                    // runs, so the value saved is the view that was showing when the button was
                    // pressed.
                    gallery.imageEditorBackView = gallery.currentView
                    (activity as MainActivity).hidePreview()
                    gallery.navigateToView("VIEW_IMAGE_EDITOR_GALLERY", false)
                }
            }

            9 -> {
                owner.dismissDialog()
                val gallery = owner.host.host
                gallery.viewHost ?: return
                gallery.refreshCounters()
            }

            10 -> {
                owner.dismissDialog()
                owner.host.showRewardedAd()
            }

            11 -> {
                owner.dialog?.dismiss()
            }

            12 -> {
                val manager = owner
                manager.dialog?.dismiss()
                val context = manager.activity
                // Builds a plain-text share whose body comes from getShareText and offers it
                // through a system chooser titled with the share string.
                val intentBuilder = PackBinding(context)
                intentBuilder.intent.putExtra(
                    Intent.EXTRA_TEXT,
                    getShareText(context, false) as CharSequence
                )
                intentBuilder.intent.type = "text/plain"
                intentBuilder.chooserTitle = context.getText(R.string.button_share_with)
                try {
                    intentBuilder.startChooser()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context.applicationContext,
                        R.string.action_share_text_error,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                val manager = owner
                manager.dialog?.dismiss()
                val context = manager.activity
                // The image goes into a qr_code folder under the app cache; if that folder neither
                // exists nor can be made, nothing is shared.
                val qrDir = File(context.cacheDir, "qr_code")
                if (qrDir.exists() || qrDir.mkdirs()) {
                    val qrFile = File(qrDir, "code.png")
                    try {
                        // The drawable is decoded and written as PNG, which is lossless, so the
                        // quality value 100 has no effect; use closes the stream even if compress
                        // throws.
                        FileOutputStream(qrFile).use { out ->
                            BitmapFactory.decodeResource(context.resources, R.drawable.qrcode)
                                .compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    } catch (e: IOException) {
                        // the image could not be written, so there is nothing to share
                        return
                    }

                    // FileProvider.getUriForFile needs an authority that matches a provider
                    // declared in the manifest, and it throws if the file lies outside that
                    // provider's configured paths.
                    val authority = "ru.quavilio.skin_pack_for_mcpe.fileprovider"
                    val uri = try {
                        FileProvider.getUriForFile(context, authority, qrFile)
                    } catch (e: Exception) {
                        // A failed lookup yields null, and the share is then skipped without any
                        // message.
                        null
                    }

                    if (uri != null) {
                        val intentBuilder = PackBinding(context)
                        intentBuilder.uris = null
                        val uris = arrayListOf<Uri>()
                        // The list is assigned to the builder before the uri is added, which still
                        // works because the builder holds the same list object.
                        intentBuilder.uris = uris
                        uris.add(uri)
                        // The MIME type tells the chooser to offer only apps that accept PNG
                        // images.
                        intentBuilder.intent.type = "image/png"
                        intentBuilder.chooserTitle = context.getText(R.string.button_share_with)
                        try {
                            intentBuilder.startChooser()
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context.applicationContext,
                                R.string.action_share_text_error,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
