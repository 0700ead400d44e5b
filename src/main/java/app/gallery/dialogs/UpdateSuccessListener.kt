/*
 * Reacts to app update results delivered as a_2 objects, with behaviour chosen by kind. Kind 0
 * launches the update flow through MainActivity's updateLauncher when field a is 2 and an intent
 * sender is present, then registers a kind 1 listener on the update manager's next result. Kind 0
 * with a equal to 3, and kind 1 with b equal to 11, start the checker's fadeIn animation or, when
 * there is no fadeIn, set the checker's pending flag instead.
 */
package app.gallery.dialogs

import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.d_2
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import tasks.CallbackExecutors
import tasks.SuccessListener

class UpdateSuccessListener(
    @JvmField val owner: UpdateChecker,
    @JvmField val kind: Int
) : SuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // Any result that is not an a_2 throws ClassCastException here.
        val info = result as a_2
        when (kind) {
            0 -> {
                val checker = owner
                if (info.a == 2) {
                    // both required update options are always set, so this never throws
                    val flags = (0 or 1 or 2).toByte()
                    if (flags.toInt() != 3) {
                        val builder = StringBuilder()
                        if (flags.toInt() and 1 == 0) {
                            builder.append(" appUpdateType")
                        }
                        if (flags.toInt() and 2 == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    // When c is null the code drops to the a == 3 test, which cannot match because
                    // a is 2, so nothing happens.
                    val resultSender = info.c
                    if (resultSender != null) {
                        // Returns quietly if the checker has no fadeIn or the activity has no
                        // update launcher yet.
                        val updater = checker.fadeIn ?: return
                        val viewHost = updater.host.viewHost
                        val launcher = if (viewHost == null) null else (viewHost as MainActivity).updateLauncher
                        if (launcher == null) {
                            return
                        }
                        // Same constant check as above; the value is always 3, so it never throws.
                        val optionFlags = (0 or 1 or 2).toByte()
                        if (optionFlags.toInt() != 3) {
                            val builder = StringBuilder()
                            if (optionFlags.toInt() and 1 == 0) {
                                builder.append(" appUpdateType")
                            }
                            if (optionFlags.toInt() and 2 == 0) {
                                builder.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + builder.toString())
                        }
                        val updateManager = checker.updateManager as d_2
                        // Setting d to true before launching means a later delivery of the same
                        // a_2 object does not launch the flow a second time.
                        if (resultSender != null && !info.d) {
                            info.d = true
                            val intentSender = resultSender.intentSender
                            launcher.launch(IntentSenderRequest.Builder(intentSender).build())
                        }
                        // The kind 1 listener runs on the main executor and only checks b, not a.
                        updateManager.a().addSuccessListener(CallbackExecutors.main, UpdateSuccessListener(checker, 1))
                        return
                    }
                }
                if (info.a == 3) {
                    // The run block runs only when the left side of the elvis is null, which
                    // includes the case where fadeIn is null.
                    checker.fadeIn?.animateIn() ?: run {
                        checker.pending = true
                    }
                }
            }

            else -> {
                val checker = owner
                if (info.b == 11) {
                    checker.fadeIn?.animateIn() ?: run {
                        checker.pending = true
                    }
                }
            }
        }
    }
}
