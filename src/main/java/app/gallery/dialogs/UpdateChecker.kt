package app.gallery.dialogs

import android.content.Context
import app.presenter.ViewFadeInHelper
import com.google.android.play.core.appupdate.d_2
import tasks.CallbackExecutors

/**
 * Asks Play for an app update when made; an available or downloaded update shows the update
 * prompt, or leaves it pending until there is a view to show it in.
 */
class UpdateChecker(@JvmField var fadeIn: ViewFadeInHelper?, context: Context) {
    @JvmField val updateManager: Any = d_2(context)
    @JvmField var pending = false

    init {
        (updateManager as d_2).a().addSuccessListener(CallbackExecutors.main, UpdateSuccessListener(this, 0))
    }
}
