package app.gallery.dialogs

import app.presenter.MainPresenter
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackState
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

/**
 * Kind 1: follows the pack downloads. A completed pack leaves the pending list and opens in pack
 * details; a failed or cancelled one leaves the list and the loading overlay closes.
 */
class PackStateListener(@JvmField val kind: Int, @JvmField val presenter: MainPresenter) : AssetPackStateUpdateListener {
    override fun onStateUpdate(state: AssetPackState) {
        val activity = presenter.viewHost as MainActivity? ?: return
        when (state.status) {
            AssetPackState.COMPLETED -> {
                MainPresenter.removePendingPack(presenter, state)
                if (presenter.pendingPacks.isEmpty()) activity.binding.loading.root.visibility = android.view.View.GONE
                activity.binding.packGallery.pack?.let { it.notifyItemRangeChanged(0, it.itemCount, "UPDATE_STATE") }
                presenter.openPackDetails(state.name)
            }
            5, AssetPackState.CANCELED -> {
                MainPresenter.removePendingPack(presenter, state)
                if (presenter.pendingPacks.isEmpty()) activity.binding.loading.root.visibility = android.view.View.GONE
            }
        }
    }
}
