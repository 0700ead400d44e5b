/*
 * Routes clicks from MainActivity views to the presenter, with the integer chosen at construction
 * deciding which of thirty branches onClick takes. Most branches forward straight to a presenter
 * method. The longer ones first check presenter.viewHost and presenter.currentView, so nothing
 * happens without a host or when the target view is already showing. The colour-confirm branch
 * reads the picker colour and applies it to either the skin model or the image editor, according
 * to presenter.pendingPosition, then resets that field. The counter branch builds a dialog by
 * hand, hands it to the presenter's dialog factory and wires its buttons to other listeners.
 */
package app.billing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gallery.dialogs.DialogClickHandler
import app.prefs.AppPrefs
import com.google.android.gms.internal.ads.tn
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import databinding.PickerBinding
import io.github.japskiddin.colorpickerview.ColorPickerView
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService
import java.util.Arrays
import java.util.regex.Pattern
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import tasks.BackgroundTask
import androidx.viewbinding.ViewBindings
import adapter.PickerActionClickListener

// Click handler for MainActivity views; [action] selects the action.
class EditorClickListener(val activity: MainActivity, val action: Int) :
    View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on action, so one class serves many
     * buttons by being built with different codes.
     */
    override fun onClick(clickedView: View) {
        // Any code outside 0 to 28, including negatives, reaches the else branch and opens the
        // rewarded dialog. Several codes share a target: for example, 11, 19, 21 and 22 all call
        // handleBack.
        when (action) {
            0 -> activity.presenter.openSkinDetails()
            // Codes 1, 12 and 20 differ only in the product id passed to purchase.
            1 -> activity.presenter.purchase("donate_1_5_dollar")
            2 -> activity.presenter.openSupportProject()
            3 -> { // Open the image editor for the loaded skin
                // Skipped when there is no host or the image editor is already the current view,
                // so repeated taps do not start it again.
                if (activity.presenter.viewHost != null
                    && activity.presenter.currentView != "VIEW_IMAGE_EDITOR"
                ) {
                    // With no skin loaded into the GL surface, a short toast asks the user to load
                    // one first and nothing else runs.
                    if (activity.presenter.glSurface.loadedSkin == null) {
                        Toast.makeText(
                            (activity.presenter.viewHost as MainActivity).applicationContext,
                            R.string.first_load_skin_to_edit,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // BackgroundTask runs on a new plain thread and receives the presenter,
                        // code 11 and a Handler bound to the main looper.
                        val mainHandler = Handler(Looper.getMainLooper())
                        Thread(BackgroundTask(activity.presenter, 11, mainHandler)).start()
                    }
                }
            }
            4 -> { // Open the image editor gallery
                if (activity.presenter.viewHost != null &&
                    activity.presenter.currentView != "VIEW_IMAGE_EDITOR_GALLERY"
                ) {
                    val host = activity.presenter.viewHost
                    if (host != null) {
                        // The current view is stored as the back target before hidePreview and
                        // navigateToView run, so it still names the view being left.
                        activity.presenter.imageEditorBackView = activity.presenter.currentView
                        (host as MainActivity).hidePreview()
                        activity.presenter.navigateToView("VIEW_IMAGE_EDITOR_GALLERY", false)
                    }
                }
            }
            5 -> activity.presenter.openStore()
            6 -> activity.presenter.openProfile()
            7 -> { // Screen recording: stop if running, otherwise start
                if (activity.presenter.viewHost != null) {
                    // Whether recording is active decides between stopping the recorder service
                    // and starting a new capture.
                    val recorder: tn = activity.presenter.screenRecorder
                    if (recorder.isRecording()) {
                        val context = recorder.d as Context
                        // The stop goes through stopService for ScreenRecorderService, using a
                        // context taken from the recorder rather than the activity.
                        context.stopService(
                            Intent(context, ScreenRecorderService::class.java)
                        )
                    } else {
                        // From Android 13 (TIRAMISU) posting notifications is a runtime
                        // permission, so capture starts here only when it is already granted;
                        // older versions start capture directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(
                                    activity.presenter.viewHost as MainActivity, "android.permission.POST_NOTIFICATIONS"
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                activity.presenter.startScreenCapture()
                            } else {
                                // When the permission is missing, it is requested with code 104
                                // and capture is not started in this call.
                                ActivityCompat.requestPermissions(
                                    activity.presenter.viewHost as MainActivity, arrayOf<String>(
                                        "android.permission.POST_NOTIFICATIONS"
                                    ), 104
                                )
                            }
                        } else {
                            activity.presenter.startScreenCapture()
                        }
                    }
                }
            }
            8 -> { // Settings menu
                if (activity.presenter.viewHost != null
                    && activity.presenter.currentView != "VIEW_SETTINGS"
                ) {
                    if (activity.presenter.viewHost != null) {
                        // settingsReturnView is overwritten only when leaving from a view other
                        // than these five. For example, opening settings from VIEW_ABOUT keeps
                        // whatever return view was stored earlier.
                        if (activity.presenter.currentView != "VIEW_PRO" &&
                            activity.presenter.currentView != "VIEW_PROFILE" &&
                            activity.presenter.currentView != "VIEW_BACKGROUND_GALLERY" &&
                            activity.presenter.currentView != "VIEW_ABOUT" &&
                            activity.presenter.currentView != "VIEW_MORE_APPS"
                        ) {
                            activity.presenter.settingsReturnView = activity.presenter.currentView
                        }
                        activity.presenter.navigateToView("VIEW_SETTINGS", false)
                    }
                }
            }
            9 -> activity.presenter.showShareAppDialog()
            10 -> activity.presenter.openMoreApps()
            11 -> activity.presenter.handleBack()
            12 -> activity.presenter.purchase("donate_3_dollars")
            // Three codes share the same hint-hiding call.
            13, 14, 15 -> activity.presenter.hideSkinHint()
            16 -> {
                val pres = activity.presenter
                // The colour is read from the picker view before any check, so it is the value
                // shown at the moment of the click.
                val color = (activity.binding.colorPicker.colorPickerView as ColorPickerView).color
                if (pres.viewHost != null) {
                    // 1 = skin part color, 2 = image editor color
                    if (pres.pendingPosition == 1) {
                        val ed = pres.skinEditor
                        // Nothing is coloured without a model. Otherwise setColor, saveState,
                        // drawParts and uploadSkinTextures run in that order, so the saved state
                        // and the uploaded texture both come from the recoloured model.
                        if (!ed.hasNoModel()) {
                            val part = pres.partType
                            val mirrored = pres.mirrored

                            ed.model?.let { model ->
                                model.setColor(part, color, mirrored)
                                ed.saveState(model)
                                val skin = model.drawParts()
                                ed.host.presenter.uploadSkinTextures(skin)
                            }
                        }
                    } else if (pres.pendingPosition == 2) {
                        val editorView = pres.viewHost
                        val view = (editorView as MainActivity).binding.editorLayout.editorView
                        val editor = view.editor
                        // The editor's colour, its whole colour row and its recent-colour list all
                        // take the new colour, and the stored colour position is reset to 0.
                        if (editor.view != null) {
                            editor.color = color
                            Arrays.fill(editor.colorRow, color)
                            editor.addRecentColor(editor.color)
                            AppPrefs.getInstance().saveInt(0, "PREF_EDITOR_COLOR_POS")
                        }
                    }
                    // Reset to -1 after either branch, so a later confirm without a fresh request
                    // changes neither the skin nor the editor.
                    pres.pendingPosition = -1

                    // The 3D preview is shown again only on the skin details view with skinState
                    // 0. The picker is then hidden with GONE, so it takes no layout space.
                    if (pres.currentView == "VIEW_SKIN_DETAILS" &&
                        pres.skinState == 0) {
                        (pres.viewHost as MainActivity).showPreview(pres.glSurface)
                    }

                    var parent = (pres.viewHost as MainActivity).binding.colorPicker.root
                    parent = parent as ConstraintLayout
                    parent.setVisibility(View.GONE)
                }
            }
            17 -> {
                if (activity.presenter.viewHost != null) {
                    // Any dialog the factory already holds is dismissed before the counter dialog
                    // replaces it.
                    val dialogs = activity.presenter.dialogFactory
                    dialogs.dismissDialog()
                    // Matches '#' followed by 3, 6 or 8 hex digits in either case; the pattern is
                    // handed to the plus-button listener.
                    val pattern = Pattern.compile(
                        "#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})"
                    )

                    val act = dialogs.activity
                    // Inflated without a parent and not attached; the root is later cast to
                    // LinearLayout for the binding.
                    val layout = LayoutInflater.from(act).inflate(R.layout.dialog_counter, null, false)
                    var index: Int

                    // id is set to each child's ID just before that child is looked up, so when a
                    // lookup returns null, id names the missing view. For example, a missing
                    // dialog_counter_value leaves id at R.id.dialog_counter_value.
                    var id = R.id.dialog_counter_add
                    val dialogCounterAdd = ViewBindings.findChildViewById(layout, R.id.dialog_counter_add) as FrameLayout?
                    if (dialogCounterAdd != null) {
                        id = R.id.dialog_counter_btn
                        val dialogCounterBtn = ViewBindings.findChildViewById(layout, R.id.dialog_counter_btn) as AppCompatImageView?
                        if (dialogCounterBtn != null) {
                            id = R.id.dialog_counter_value
                            val dialogCounterValue = ViewBindings.findChildViewById(layout, R.id.dialog_counter_value) as EditText?
                            if (dialogCounterValue != null) {
                                id = R.id.dialog_counter_minus
                                val dialogCounterMinus = ViewBindings.findChildViewById(layout, R.id.dialog_counter_minus) as AppCompatImageView?
                                if (dialogCounterMinus != null) {
                                    id = R.id.dialog_counter_plus
                                    val dialogCounterPlus = ViewBindings.findChildViewById(layout, R.id.dialog_counter_plus) as ImageView?
                                    if (dialogCounterPlus != null) {
                                        val root = layout as LinearLayout
                                        val binding = PickerBinding(
                                            root,
                                            dialogCounterAdd,
                                            dialogCounterBtn,
                                            dialogCounterValue,
                                            dialogCounterMinus,
                                            dialogCounterPlus
                                        )

                                        // The new dialog is stored on the factory before
                                        // showDialog is called. The btn and minus views get
                                        // DialogClickHandler codes 5 and 6, while plus gets a
                                        // PickerActionClickListener holding the binding and the
                                        // hex pattern.
                                        val dialog = Dialog(act)
                                        dialogs.dialog = dialog
                                        dialog.setContentView(root)

                                        dialogCounterBtn.setOnClickListener(DialogClickHandler(dialogs, 5))
                                        dialogCounterMinus.setOnClickListener(DialogClickHandler(dialogs, 6))
                                        dialogCounterPlus.setOnClickListener(
                                            PickerActionClickListener(dialogs, binding, pattern, 1)
                                        )
                                        dialogs.showDialog()
                                        // This return is the only exit from the success path;
                                        // every branch where a child is absent falls through to
                                        // the throw below.
                                        return

                                    } else {
                                        index = id
                                    }
                                } else {
                                    index = id
                                }
                            } else {
                                index = id
                            }
                        } else {
                            index = id
                        }
                    } else {
                        index = id
                    }

                    // Reached only when one of the five children is absent; the message carries
                    // the resource name of the first missing one, taken from index.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(layout.resources.getResourceName(index))
                    )
                }
            }
            18 -> activity.presenter.finishPendingPurchases()
            19 -> activity.presenter.handleBack()
            20 -> activity.presenter.purchase("donate_5_dollars")
            21 -> activity.presenter.handleBack()
            22 -> activity.presenter.handleBack()
            23 -> activity.presenter.openSupportProject()
            24 -> activity.presenter.openSupportProject()
            25 -> activity.presenter.openSupportProject()
            26 -> activity.presenter.openSupportProject()
            // Codes 27 and 28 both call openProIfNeeded.
            27 -> activity.presenter.openProIfNeeded()
            28 -> activity.presenter.openProIfNeeded()
            else -> activity.presenter.showRewardedDialog()
        }
    }
}
