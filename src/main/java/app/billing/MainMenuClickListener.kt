/*
 * Turns a click into one of many screen or presenter actions. Each listener is built with an
 * integer action, and onClick dispatches on it inside the MainActivity scope, so bare names like
 * presenter, binding and selectTab resolve against that activity. Most branches forward straight
 * to the presenter, but three do more work here: the backgrounds purchase builds its dialog by
 * hand, undo and redo move entries between two lists of the editor history, and the fallback
 * branch flips the notification setting, asking for the POST_NOTIFICATIONS permission when needed.
 * Several branches do nothing while presenter.viewHost is null.
 */
package app.billing

import utils.BitmapUtils
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.gallery.dialogs.DialogClickHandler
import app.prefs.AppPrefs
import app.prefs.EditorPrefs
import app.presenter.ActivityRunnable
import imaging.ImageUtils
import app.skin.util.isAndroid15OrNewer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import databinding.DialogPurchaseBinding
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters
import androidx.viewbinding.ViewBindings

/**
 * Click listener for the buttons of [MainActivity]; [action] selects what a click does.
 */
class MainMenuClickListener internal constructor(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * What a click does depends only on action and the current state of the activity and
     * presenter, not on which view was clicked.
     */
    override fun onClick(view: View) {
        with(activity) {
            when (action) {
                // Actions 0, 8, 13 and 16 all end up in the same presenter.handleBack call.
                ACTION_CLOSE_FIRST -> presenter.handleBack()
                // Actions 1 to 4 share their number with the pager page they open, so action 3
                // sets currentItem to 3.
                ACTION_SHOW_PAGE_1 -> (binding.onboarding.pager as ViewPager).currentItem = 1
                ACTION_SHOW_PAGE_2 -> (binding.onboarding.pager as ViewPager).currentItem = 2
                ACTION_SHOW_PAGE_3 -> (binding.onboarding.pager as ViewPager).currentItem = 3
                ACTION_SHOW_PAGE_4 -> (binding.onboarding.pager as ViewPager).currentItem = 4
                ACTION_TAB_SKIN_PACK -> selectTab(0)
                ACTION_TAB_SKIN_EDITOR -> selectTab(1)
                ACTION_SEND -> presenter.showShareAppDialog()
                ACTION_CLOSE_SECOND -> presenter.handleBack()
                ACTION_BUY_BACKGROUNDS -> {
                    // Either bought flag is enough to block the purchase, and the toast appears
                    // even with no view host attached, since that check only comes after it.
                    val purchaseState = EditorPrefs.getInstance(this)
                    if (purchaseState.backgroundsBoughtDiamonds || purchaseState.backgroundsBoughtBilling) {
                        Toast.makeText(applicationContext, R.string.backgrounds_already_bought, Toast.LENGTH_SHORT).show()
                    } else if (presenter.viewHost != null) {
                        val prices = presenter.storeManager.prices
                        val dialogs = presenter.dialogFactory
                        // Any dialog the factory already holds is dismissed before its dialog
                        // field is replaced by the new one, which is shown only at the end, once
                        // every view and handler is set.
                        dialogs.dismissDialog()
                        val dialogActivity = dialogs.activity
                        // Inflation and the Dialog both use the factory's activity, not the
                        // listener's activity.
                        val dialogBinding = DialogPurchaseBinding.inflate(LayoutInflater.from(dialogActivity))
                        val dialog = Dialog(dialogActivity)
                        dialogs.dialog = dialog
                        dialog.setContentView(dialogBinding.root as LinearLayout)
                        (dialogBinding.title as AppCompatTextView).setText(R.string.purchase_backgrounds_title)
                        // The preview loses its default background and is stretched to the full
                        // width of its LinearLayout parent.
                        val image = dialogBinding.image as AppCompatImageView
                        image.background = null
                        // The bitmap is decoded with half the screen width and height as the
                        // target size, so a 1080 by 2340 screen asks for 540 by 1170.
                        image.setImageBitmap(
                            ImageUtils.decodeSampledBitmap(
                                dialogActivity.resources,
                                R.drawable.backgrounds_preview,
                                ImageUtils.getScreenWidth() / 2,
                                ImageUtils.getScreenHeight() / 2
                            )
                        )
                        (image.layoutParams as LinearLayout.LayoutParams).width =
                            LinearLayout.LayoutParams.MATCH_PARENT
                        (dialogBinding.infoText as AppCompatTextView).text =
                            dialogActivity.getString(R.string.purchase_diamonds, 60)
                        (dialogBinding.priceText as AppCompatTextView).text =
                            dialogActivity.getString(R.string.purchase_price, prices["image_editor_backgrounds"])
                        (dialogBinding.closeButton as AppCompatImageView).setOnClickListener(
                            DialogClickHandler(dialogs, 2)
                        )
                        (dialogBinding.firstButton as LinearLayout).setOnClickListener(
                            DialogClickHandler(dialogs, 3)
                        )
                        (dialogBinding.secondButton as LinearLayout).setOnClickListener(
                            DialogClickHandler(dialogs, 4)
                        )
                        // Before this call the info text gets the fixed number 60, the price text
                        // gets the entry stored under image_editor_backgrounds, and the close,
                        // first and second buttons get handlers with codes 2, 3 and 4.
                        dialogs.showDialog()
                    }
                }
                // Actions 10 to 12 differ only in the product id they hand to presenter.purchase,
                // and none of them checks for a view host.
                ACTION_BUY_DONATION1 -> presenter.purchase("donate_30_dollars")
                ACTION_BUY_DONATION2 -> presenter.purchase("donate_50_dollars")
                ACTION_BUY_DONATION3 -> presenter.purchase("donate_100_dollars")
                ACTION_CLOSE_THIRD -> presenter.handleBack()
                // Actions 14, 19 and 21 to 25 each pass one SkinParameters.Type to setPartType
                // without checking for a view host.
                ACTION_TAB_EYES -> presenter.setPartType(SkinParameters.Type.EYES)
                ACTION_EYES_COLOR -> {
                    val host = presenter.viewHost
                    if (host != null) {
                        // pendingPosition is set to 1 before the preview is hidden and the picker
                        // opened, and none of the three happens when viewHost is null.
                        presenter.pendingPosition = 1
                        (host as MainActivity).hidePreview()
                        (presenter.viewHost as MainActivity).showColorPicker(false)
                    }
                }
                ACTION_CLOSE_FOURTH -> presenter.handleBack()
                ACTION_ORIGINAL -> {
                    // Actions 17 and 18 write opposite values to mirrored and then call
                    // updateSkinToggle, so repeating the same action leaves mirrored as it was.
                    presenter.mirrored = false
                    presenter.updateSkinToggle()
                }
                ACTION_MIRROR -> {
                    presenter.mirrored = true
                    presenter.updateSkinToggle()
                }
                ACTION_TAB_GLASSES -> presenter.setPartType(SkinParameters.Type.GLASSES)
                ACTION_OPEN_SECTION -> {
                    if (presenter.viewHost != null) {
                        presenter.openSkinDetails()
                    }
                }
                ACTION_TAB_HAIR -> presenter.setPartType(SkinParameters.Type.HAIR)
                ACTION_TAB_HAT -> presenter.setPartType(SkinParameters.Type.HAT)
                ACTION_TAB_JACKET -> presenter.setPartType(SkinParameters.Type.JACKET)
                ACTION_TAB_PANTS -> presenter.setPartType(SkinParameters.Type.PANTS)
                ACTION_TAB_SKIN -> presenter.setPartType(SkinParameters.Type.SKIN)
                ACTION_OPEN_EDITOR -> {
                    if (presenter.viewHost != null) {
                        val partEditor = presenter.skinEditor
                        // The runnable with code 4 runs only when the skin editor has a model and
                        // skinState is not 1, and it runs at once on the calling thread through
                        // run().
                        if (!partEditor.hasNoModel() && presenter.skinState != 1) {
                            ActivityRunnable(presenter, 4).run()
                        }
                    }
                }
                ACTION_UNDO_LAYER -> {
                    if (presenter.viewHost != null) {
                        val history = presenter.skinEditor.history
                        // Undo moves the last entry of d onto e and then restores; with three
                        // entries in d, two undos leave one in d and two in e, and a third undo
                        // does nothing.
                        val undoStack = history.d as ArrayList<Any?>
                        // The first entry is the initial state and is never undone
                        if (undoStack.size > 1) {
                            (history.e as ArrayList<Any?>).add(
                                if (isAndroid15OrNewer()) undoStack.removeLast()
                                else undoStack.removeAt(undoStack.size - 1)
                            )
                            // Both branches above remove and return the last element, so the lists
                            // end up the same whichever is taken, and restoreCurrent runs only
                            // after the move.
                            history.restoreCurrent()
                        }
                    }
                }
                ACTION_REDO_LAYER -> {
                    if (presenter.viewHost != null) {
                        val history = presenter.skinEditor.history
                        val redoStack = history.e as ArrayList<Any?>
                        // Redo is the reverse move, from the end of e back onto d, so an undo
                        // followed by a redo leaves both lists as they were; an empty e makes the
                        // click do nothing.
                        if (!redoStack.isEmpty()) {
                            (history.d as ArrayList<Any?>).add(
                                if (isAndroid15OrNewer()) redoStack.removeLast()
                                else redoStack.removeAt(redoStack.size - 1)
                            )
                            history.restoreCurrent()
                        }
                    }
                }
                // Any other action toggles the notifications setting
                else -> {
                    if (presenter.viewHost != null) {
                        // The setting is read once; newState, its opposite, is what the switch and
                        // the stored preference receive at the end, whichever way the toggle goes.
                        val enabled = AppPrefs.getInstance().showNotifications
                        val newState = !enabled
                        // Only turning notifications on looks at the permission, and only on API
                        // 33 or later; a result other than 0, PackageManager.PERMISSION_GRANTED,
                        // counts as not granted.
                        if (!enabled) {
                            val host = presenter.viewHost
                            if (host != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                ContextCompat.checkSelfPermission(
                                    host as MainActivity,
                                    "android.permission.POST_NOTIFICATIONS"
                                ) != 0
                            ) {
                                // When the system says a rationale should be shown, a custom
                                // dialog comes first; otherwise the system permission request is
                                // launched straight away.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(presenter.viewHost as MainActivity, "android.permission.POST_NOTIFICATIONS")) {
                                    val dialogs = presenter.dialogFactory
                                    dialogs.dismissDialog()
                                    val dialogActivity = dialogs.activity
                                    val root = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_notification_rationale, null, false)
                                    // A layout missing either button throws a NullPointerException
                                    // naming that id, before any Dialog is created or stored on
                                    // the factory.
                                    val firstButton = ViewBindings.findChildViewById(root, R.id.rationale_later) as AppCompatTextView?
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                    root.resources.getResourceName(R.id.rationale_later)
                                        )
                                    val secondButton = ViewBindings.findChildViewById(root, R.id.rationale_allow) as AppCompatTextView?
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                    root.resources.getResourceName(R.id.rationale_allow)
                                        )
                                    val layout = root as LinearLayout
                                    val dialog = Dialog(dialogActivity)
                                    // As in the purchase flow, the old dialog was dismissed above
                                    // and the new one is stored on the factory before showDialog;
                                    // the later and allow buttons get codes 11 and 12.
                                    dialogs.dialog = dialog
                                    dialog.setContentView(layout)
                                    firstButton.setOnClickListener(DialogClickHandler(dialogs, 11))
                                    secondButton.setOnClickListener(DialogClickHandler(dialogs, 12))
                                    dialogs.showDialog()
                                } else {
                                    val hostActivity = presenter.viewHost as MainActivity
                                    try {
                                        // If no activity can take the permission request, the
                                        // exception is caught and a long toast is shown.
                                        hostActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(
                                            hostActivity.applicationContext,
                                            R.string.no_app_to_open,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            // Turning notifications off also cancels the bonus notification.
                            BitmapUtils.cancelBonusNotification(presenter.viewHost as MainActivity)
                        }
                        (presenter.viewHost as MainActivity).setNotificationsToggle(newState)
                        // The switch, the in-memory value on the AppPrefs instance and the stored
                        // PREF_SHOW_NOTIFICATIONS value all change in this same click, before any
                        // permission prompt is answered.
                        val prefs = AppPrefs.getInstance()
                        prefs.showNotifications = newState
                        prefs.saveBoolean("PREF_SHOW_NOTIFICATIONS", newState)
                    }
                }
            }
        }
    }

    /**
     * Codes 0 to 28 map one to one onto the branches of onClick, apart from the four that share
     * handleBack; they are private, so callers pass the raw integers, and any other value reaches
     * the notifications branch.
     */
    companion object {

        private const val ACTION_CLOSE_FIRST = 0
        private const val ACTION_SHOW_PAGE_1 = 1
        private const val ACTION_SHOW_PAGE_2 = 2
        private const val ACTION_SHOW_PAGE_3 = 3
        private const val ACTION_SHOW_PAGE_4 = 4
        private const val ACTION_TAB_SKIN_PACK = 5
        private const val ACTION_TAB_SKIN_EDITOR = 6
        private const val ACTION_SEND = 7
        private const val ACTION_CLOSE_SECOND = 8
        private const val ACTION_BUY_BACKGROUNDS = 9
        private const val ACTION_BUY_DONATION1 = 10
        private const val ACTION_BUY_DONATION2 = 11
        private const val ACTION_BUY_DONATION3 = 12
        private const val ACTION_CLOSE_THIRD = 13
        private const val ACTION_TAB_EYES = 14
        private const val ACTION_EYES_COLOR = 15
        private const val ACTION_CLOSE_FOURTH = 16
        private const val ACTION_ORIGINAL = 17
        private const val ACTION_MIRROR = 18
        private const val ACTION_TAB_GLASSES = 19
        private const val ACTION_OPEN_SECTION = 20
        private const val ACTION_TAB_HAIR = 21
        private const val ACTION_TAB_HAT = 22
        private const val ACTION_TAB_JACKET = 23
        private const val ACTION_TAB_PANTS = 24
        private const val ACTION_TAB_SKIN = 25
        private const val ACTION_OPEN_EDITOR = 26
        private const val ACTION_UNDO_LAYER = 27
        private const val ACTION_REDO_LAYER = 28
    }
}
