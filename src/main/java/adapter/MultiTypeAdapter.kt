/*
 * Backs a RecyclerView with one of three kinds of content fixed at construction: image previews
 * built from a list of paths, plain text rows, or sticker cells from the StickerStore singleton.
 * The viewType field picks the branch in every callback, so all rows of one adapter share one
 * layout and holder class, and the per-position type passed to onCreateViewHolder plays no part.
 * Image rows load and convert bitmaps synchronously while binding. Sticker rows hand binding and
 * recycling to StickerPickerHolder, passing along the DivViewHelper held in items and any
 * partial-update payloads.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker
import app.gallery.dialogs.DivViewHelper
import logging.TextViewHolder
import app.ui.image.ImageBinding
import bindings.StickerItemBinding
import stickers.StickerPickerHolder
import repository.StickerStore
import imaging.ImageUtils
import utils.BitmapUtils
import app.util.SkinConverter
import androidx.viewbinding.ViewBindings

/**
 * Adapter whose content depends on [viewType]: image paths (0),
 * text rows (1) or the stickers of [StickerStore] (2).
 */
class MultiTypeAdapter private constructor(
    @JvmField val viewType: Int,
    @JvmField val items: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text mode with an empty list, so the adapter starts with zero rows.
     */
    constructor() : this(1, ArrayList<Any?>())

    /**
     * Image mode; the paths are copied into a new list, so later changes to the caller's list are
     * not seen by the adapter.
     */
    constructor(list: ArrayList<*>) : this(0, ArrayList<Any?>(list))

    /**
     * Sticker mode: items holds the helper handed to each sticker bind, not a data list.
     */
    constructor(helper: DivViewHelper) : this(2, helper)

    /**
     * Modes 0 and 1 count their own list; sticker mode reads the store on every call, so the count
     * follows the store's current list rather than a snapshot.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> (items as ArrayList<*>).size
        1 -> (items as ArrayList<*>).size
        else -> StickerStore.getInstance().stickers.size
    }

    override fun onBindViewHolder(
        vh: RecyclerView.ViewHolder,
        index: Int,
    ) {
        // Full binds pass null payloads to the sticker holder; the payload overload below passes
        // the real list.
        when (viewType) {
            0 -> {
                val holder = vh as SimpleHolder
                // A reused holder may still show an old bitmap, so it is cleared first; a null
                // path or a failed load then leaves the preview blank.
                holder.binding.image.setImageBitmap(null)
                val value = (items as ArrayList<*>)[index] as String?
                if (value != null) {
                    val binding = holder.binding
                    // Resets any selection state a reused row may still carry.
                    binding.root.isSelected = false
                    val imagePreview = binding.image
                    val bitmap = ImageUtils.loadBitmap(imagePreview.context, value)
                    // Bitmaps that fail to load or have no size leave the preview empty.
                    if (bitmap != null && bitmap.height > 0 && bitmap.width > 0) {
                        // A bitmap exactly 32 pixels high, such as 64x32, goes through
                        // convertLegacySkin before createMosaic; a 64x64 bitmap goes to
                        // createMosaic unchanged.
                        imagePreview.setImageBitmap(
                            BitmapUtils.createMosaic(
                                if (bitmap.height == 32) SkinConverter.convertLegacySkin(bitmap) else bitmap
                            )
                        )
                    }
                }
            }

            1 -> {
                // A text row shows its item as text; a null item leaves the row empty.
                (vh as TextViewHolder).textView.text = (items as ArrayList<*>)[index]?.toString()
            }

            else -> (vh as StickerPickerHolder).bind(
                StickerStore.getInstance().stickers[index] as Sticker, items as DivViewHelper, null
            )
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): RecyclerView.ViewHolder {
        // The layout is chosen by the adapter's viewType, not by the per-item type argument i.
        return when (viewType) {
            0 -> {
                val root =
                    LayoutInflater
                        .from(viewGroup.context)
                        .inflate(R.layout.item_image_preview, viewGroup, false)
                // A layout without the image view fails at once, naming the absent id's resource,
                // rather than failing later on a null view.
                val imagePreview = ViewBindings.findChildViewById<View>(root, R.id.image_preview) as AppCompatImageView?
                if (imagePreview == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.image_preview)
                    )
                }
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // throws ClassCastException.
                val layout = root as ConstraintLayout
                SimpleHolder(ImageBinding(layout, imagePreview))
            }

            1 -> {
                val root: View? =
                    LayoutInflater
                        .from(viewGroup.context)
                        .inflate(R.layout.item_text_row, viewGroup, false)
                // A null root is reported as a NullPointerException with the message rootView.
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                // The text row layout's root must itself be the TextView.
                TextViewHolder(root as TextView)
            }

            else -> {
                val root =
                    LayoutInflater
                        .from(viewGroup.context)
                        .inflate(R.layout.item_sticker, viewGroup, false)
                // Tracks the id of the view being looked up, for the error message.
                var missingId = R.id.sticker_cell_frame
                // Lookups run frame, preview, lock, selected, progress; each first stores its id
                // in missingId, so the exception names the first view not found.
                if (ViewBindings.findChildViewById<View>(root, R.id.sticker_cell_frame) as AppCompatImageView? != null) {
                    missingId = R.id.sticker_preview
                    val previewImage = ViewBindings.findChildViewById<View>(root, R.id.sticker_preview) as AppCompatImageView?
                    if (previewImage != null) {
                        missingId = R.id.sticker_lock
                        val firstIcon = ViewBindings.findChildViewById<View>(root, R.id.sticker_lock) as AppCompatImageView?
                        if (firstIcon != null) {
                            missingId = R.id.sticker_selected
                            val secondIcon = ViewBindings.findChildViewById<View>(root, R.id.sticker_selected) as AppCompatImageView?
                            if (secondIcon != null) {
                                missingId = R.id.item_progress
                                val progressIndicator =
                                    ViewBindings.findChildViewById<View>(root, R.id.item_progress) as CircularProgressIndicator?
                                if (progressIndicator != null) {
                                    val layout = root as ConstraintLayout
                                    val binding = StickerItemBinding(
                                        layout, previewImage, firstIcon, secondIcon, progressIndicator
                                    )
                                    return StickerPickerHolder(binding)
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; missingId then holds that view's
                // id.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Sticker holders get recycle() called before the base implementation runs; other modes use
     * the base behaviour only.
     */
    override fun onViewRecycled(vh: RecyclerView.ViewHolder) {
        when (viewType) {
            2 -> {
                val holder = vh as StickerPickerHolder
                holder.recycle()
                super.onViewRecycled(holder)
            }

            else -> super.onViewRecycled(vh)
        }
    }

    /**
     * Sticker rows receive the payload list directly; other modes fall back to the base method,
     * which calls the two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(
        vh: RecyclerView.ViewHolder,
        index: Int,
        payloads: MutableList<Any>,
    ) {
        when (viewType) {
            2 -> (vh as StickerPickerHolder).bind(
                StickerStore.getInstance().stickers[index] as Sticker, items as DivViewHelper, payloads
            )

            else -> super.onBindViewHolder(vh, index, payloads)
        }
    }
}
