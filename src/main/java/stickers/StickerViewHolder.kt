package stickers

import android.view.View
import android.widget.ImageView

/** A sticker cell whose image loads asynchronously: the progress shows until the image is set. */
class StickerViewHolder(@JvmField val binding: Binding) {
    class Binding(@JvmField val progress: View, @JvmField val image: ImageView)

    /** Redraws the cell after its image changed. */
    fun refresh() {
        binding.image.invalidate()
    }
}
