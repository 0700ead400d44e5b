/*
 * Keeps two integer fields and uses the second, dividerRight, as a row height for centring
 * drawables vertically on a canvas. The fields come from a constructor, from a MeasureSpec, or
 * from an item view's left and top. The drawing methods share that centring, and drawWithBadge
 * refreshes the badge's text measurements before drawing it through the same path.
 */
package widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import badges.BadgeDrawable

/**
 * Holds two sizes and draws drawables vertically centred within a row
 * whose height is [dividerRight].
 */
class DividerDecoration {
    @JvmField var dividerLeft = 0
    @JvmField var dividerRight = 0

    constructor(dividerLeft: Int, dividerRight: Int) {
        this.dividerLeft = dividerLeft
        this.dividerRight = dividerRight
    }

    constructor() {
        dividerLeft = 0
        // Same 0 and 32768 pair that applyMeasureSpec sets for UNSPECIFIED.
        dividerRight = 32768
    }

    /**
     * Leaves both fields at their initial 0.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int)

    /** Sets both values from the mode and size of [measureSpec]. */
    fun applyMeasureSpec(measureSpec: Int) {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        // EXACTLY gives both fields the size; AT_MOST gives 0 and the size; UNSPECIFIED gives 0
        // and 32768.
        if (mode != View.MeasureSpec.AT_MOST) {
            if (mode != View.MeasureSpec.UNSPECIFIED) {
                if (mode == View.MeasureSpec.EXACTLY) {
                    dividerLeft = size
                    dividerRight = size
                }
            } else {
                dividerLeft = 0
                dividerRight = 32768
            }
        } else {
            dividerLeft = 0
            dividerRight = size
        }
    }

    /** Stores the left and top of [holder]'s item view. */
    fun captureItemBounds(holder: RecyclerView.ViewHolder) {
        holder.itemView.let { view ->
            dividerLeft = view.left
            // After this call drawing centres on half of view.top, because dividerRight takes the
            // top.
            dividerRight = view.top
            view.right
            view.bottom
        }
    }

    /** Draws [drawable] between [left] and [right], vertically centred. */
    fun drawInRange(canvas: Canvas, drawable: Drawable?, left: Int, right: Int) {
        val drawable = drawable ?: return
        // Integer halves: dividerRight 48 with intrinsic height 24 gives top 12 and bottom 36; an
        // odd height of 25 also gives 12 to 36.
        val top = dividerRight / 2 - drawable.intrinsicHeight / 2
        val bottom = dividerRight / 2 + drawable.intrinsicHeight / 2
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
    }

    /** Draws [drawable] horizontally centred on [centerX]. */
    fun drawHorizontalCentered(canvas: Canvas, drawable: Drawable?, centerX: Int) {
        val drawable = drawable ?: return
        // Half the intrinsic width on each side of centerX, e.g. width 20 at centerX 100 spans 90
        // to 110.
        val size = drawable.intrinsicWidth / 2
        val top = dividerRight / 2 - drawable.intrinsicHeight / 2
        val bottom = dividerRight / 2 + drawable.intrinsicHeight / 2
        drawable.setBounds(centerX - size, top, centerX + size, bottom)
        drawable.draw(canvas)
    }

    /** Draws [drawable], then a badge showing [count] on top of it. */
    fun drawWithBadge(canvas: Canvas, centerX: Int, drawable: Drawable?, count: Int, badge: BadgeDrawable?) {
        drawHorizontalCentered(canvas, drawable, centerX)
        if (badge == null) return

        val label = count.toString()
        val badgeText = badge.badgeText
        badgeText.text = label
        badgeText.paint.getTextBounds(
            label, 0, label.length, badgeText.textBounds
        )
        // Metrics are recomputed from the new label before invalidateSelf, so the badge is drawn
        // with measurements matching count.
        badgeText.halfTextWidth = badgeText.paint.measureText(badgeText.text) / 2.0f
        badgeText.halfTextHeight = badgeText.textBounds.height() / 2.0f
        badge.invalidateSelf()
        drawHorizontalCentered(canvas, badge, centerX)
    }
}
