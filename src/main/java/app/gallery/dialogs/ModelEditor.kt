/*
 * Wraps the skin model being edited and a ModelHistory built around a RecyclerHolder. Each part
 * change goes through setPart, which updates the model, records a snapshot of its parameters and
 * then uploads the redrawn textures through the presenter. The preview getters read the model's
 * TEMP map and return null while no model is set.
 */
package app.gallery.dialogs

import android.graphics.Bitmap
import app.dispatch.RecyclerHolder
import app.presenter.PresenterHolder
import com.google.android.gms.internal.ads.ModelHistory
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters

class ModelEditor(
    @JvmField val host: PresenterHolder
) {
    @JvmField
    var model: SkinModel? = null

    @JvmField
    val history = ModelHistory(
        RecyclerHolder(14, this)
    )

    /**
     * Records a new SkinParameters filled from the model's parameters, not the model's own
     * instance, by appending it to the history's d list and clearing its e list.
     */
    fun saveState(model: SkinModel) {
        val modelParameters: SkinParameters = model.parameters
        val history = history
        val parameters = SkinParameters().apply {
            setParameters(modelParameters)
        }
        (history.d as ArrayList<SkinParameters>).add(parameters)
        (history.e as ArrayList<SkinParameters>).clear()
    }

    fun getPreview(): Bitmap? {
        return model?.getMap(SkinModel.MapType.TEMP)
    }

    fun getPreviewBytes(): ByteArray? {
        return model?.getMapArray(SkinModel.MapType.TEMP)
    }

    fun hasNoModel(): Boolean {
        return model == null
    }

    /**
     * Does nothing when no model is set. Otherwise the part is applied before the state is
     * recorded, so the snapshot already holds the change, and the textures are uploaded last.
     */
    fun setPart(type: SkinParameters.Type, texture: ByteArray?, flipped: Boolean) {
        val model = model ?: return
        model.setPart(type, texture, flipped)
        saveState(model)
        val drawParts = model.drawParts()
        host.presenter.uploadSkinTextures(drawParts)
    }
}
