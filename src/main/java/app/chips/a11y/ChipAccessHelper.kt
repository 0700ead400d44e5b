package app.chips.a11y

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.SoundEffectConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import android.graphics.RectF
import chip.listeners.ChipFields
import touchhelper.VirtualViewHelper
import nodeinfo.NodeInfo
import nodeinfo.NodeAction
import text.span.SpanNode
import app.session.ReportStore

/**
 * Bridges virtual text nodes on a [ChipTextView] (or text + close-button on a [Chip])
 * into the accessibility framework via [VirtualViewHelper].
 *
 * 0 = text nodes mode ([host] is [ChipTextView])
 * 1 = chip root + close button mode ([host] is [Chip])
 */
class ChipAccessHelper private constructor(
    val mode: Int,
    val host: TextView,
    view: View,
) : VirtualViewHelper(view) {

    /** Mode 0: text nodes. */
    constructor(host: ChipTextView) : this(mode = 0, host = host, view = host)

    /** Mode 1: chip root + close button. */
    constructor(host: Chip, view: Chip) : this(mode = 1, host = host, view = view)

    // ── Virtual node lookup (mode 0 only) ────────────────────────────

    fun getVirtualNode(virtualViewId: Int): SpanNode? = when {
        // An id of -1 returns null before the cast below, so this check also holds in mode 1.
        virtualViewId == -1 -> null
        (host as ChipTextView).virtualNodes.isEmpty() -> null
        // Any id outside 0 until virtualNodes.size yields null, so stale ids are treated as absent
        // rather than indexed.
        virtualViewId >= host.virtualNodes.size || virtualViewId < 0 -> null
        else -> host.virtualNodes[virtualViewId]
    }

    // ── VirtualViewHelper contract — switch on [mode] ─────────────────

    override fun getVirtualViewAt(x: Float, y: Float): Int = when (mode) {
        // Returns the index of the first node whose bounds contain the point, edges included.
        // Overlapping nodes resolve to the lower index, and indexOfFirst gives -1 when none match.
        0 -> (host as ChipTextView).virtualNodes
            .indexOfFirst { it.top <= y && it.bottom >= y && it.left <= x && it.right >= x }
        else -> {
            val chip = host as Chip
            // A point maps to HOVERED_EMPTY only when the chip has a close icon and its touch bounds
            // contains it. Every other point maps to HOVERED_FOUND.
            if (chip.closeIcon != null && closeIconBounds(chip).contains(x, y)) HOVERED_EMPTY else HOVERED_FOUND
        }
    }

    /**
     * In mode 0 the ids are the positions in virtualNodes, so they stay valid only until that list
     * changes.
     */
    override fun getVisibleVirtualViews(virtualViewIds: ArrayList<Int>) {
        when (mode) {
            0 -> {
                val chip = host as ChipTextView
                for (i in chip.virtualNodes.indices) virtualViewIds.add(i)
            }
            else -> {
                // HOVERED_FOUND is always listed. HOVERED_EMPTY is added only for a visible close
                // icon with a click listener.
                virtualViewIds.add(HOVERED_FOUND)
                val chip = host as Chip
                if (chip.closeIcon != null && chip.isCloseIconVisible && ChipFields.closeIconClickListener(chip) != null) {
                    virtualViewIds.add(HOVERED_EMPTY)
                }
            }
        }
    }

    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = when (mode) {
        0 -> {
            // A missing node, or a node without an action, consumes nothing and returns false.
            val nodeAction = getVirtualNode(virtualViewId)?.action
            when {
                nodeAction == null -> false
                action == ACTION_CLICK -> {
                    // The owner must be a ReportStore; any other owner throws ClassCastException
                    // here.
                    val holder = nodeAction.owner as ReportStore
                    val handler = holder.divView.`getDiv2Component$div_release`().j()
                    // The element type is not checked; handleActions receives the list as it is.
                    @Suppress("UNCHECKED_CAST")
                    val actions = nodeAction.actions as List<Nothing>
                    handler.handleActions(holder.actionContext, holder.targetView, actions)
                    true
                }
                else -> false
            }
        }
        else -> {
            if (action != ACTION_CLICK) false else {
                val chip = host as Chip
                when (virtualViewId) {
                    // The root id goes through performClick, so the chip's own click handling
                    // runs.
                    HOVERED_FOUND -> chip.performClick()

                    HOVERED_EMPTY -> {
                        chip.playSoundEffect(SoundEffectConstants.CLICK)
                        // The sound always plays. The result is true only when the close-icon listener was
                        // called.
                        var handled = false
                        val listener = ChipFields.closeIconClickListener(chip)
                        if (listener != null) {
                            listener.onClick(chip)
                            handled = true
                        }
                        // The click event for HOVERED_EMPTY depends only on the touch helper being enabled, not on whether a
                        // listener handled the click.
                        if (ChipFields.touchHelperEnabled(chip)) sendEventForVirtualView(HOVERED_EMPTY, AccessibilityEvent.TYPE_VIEW_CLICKED)
                        handled
                    }
                    else -> false
                }
            }
        }
    }

    override fun onPopulateNodeForHost(info: NodeInfo) {
        when (mode) {
            0 -> Unit
            else -> {
                val chip = host as Chip
                info.unwrapped.isCheckable = chip.isCheckable
                info.unwrapped.isClickable = chip.isClickable
                info.setClassName(chip.accessibilityClassName)
                // From API 23 (M) the chip text goes into the node text. Older levels receive it
                // as the content description instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    info.setText(chip.text)
                } else {
                    info.setContentDescription(chip.text)
                }
            }
        }
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, info: NodeInfo) {
        when (mode) {
            0 -> {
                val node = getVirtualNode(virtualViewId) ?: return
                val view = host as ChipTextView
                info.setClassName(node.label)
                info.unwrapped.packageName = view.context.packageName
                val bounds = Rect(
                    node.left.toInt() + view.paddingLeft,
                    node.top.toInt() + view.paddingTop,
                    node.right.toInt() + view.paddingLeft,
                    node.bottom.toInt() + view.paddingTop,
                )
                info.setContentDescription(node.text)
                // Only nodes with an action are clickable and advertise ACTION_CLICK, the one
                // action handled for mode 0.
                if (node.action == null) {
                    info.unwrapped.isClickable = false
                } else {
                    info.unwrapped.isClickable = true
                    info.addActionId(ACTION_CLICK)
                }
                info.setBoundsInParent(bounds)
            }
            else -> {
                val chip = host as Chip
                if (virtualViewId == HOVERED_EMPTY) {
                    val desc = chip.closeIconContentDescription
                    if (desc != null) {
                        info.setContentDescription(desc)
                    } else {
                        val text = chip.text
                        val context = chip.context
                        // Null or empty chip text is formatted as an empty string, and trim strips
                        // whitespace at either end of the result.
                        val withText = if (!TextUtils.isEmpty(text)) text else ""
                        // close-icon description format, filled with the chip text
                        info.setContentDescription(context.getString(2131820860, withText).trim())
                    }
                    info.setBoundsInParent(closeIconBounds(chip).let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) })
                    info.addAction(NodeAction.ACTION_CLICK)
                    info.unwrapped.isEnabled = chip.isEnabled
                } else {
                    // Any id other than HOVERED_EMPTY gets an empty description and the bounds
                    // of an empty rect.
                    info.setContentDescription("")
                    info.setBoundsInParent(Rect())
                }
            }
        }
    }

    override fun onVirtualViewKeyboardFocusChanged(virtualViewId: Int, hasFocus: Boolean) {
        when (mode) {
            0 -> Unit
            else -> {
                // Only keyboard focus on HOVERED_EMPTY is kept as the close icon's focus. refreshDrawableState lets
                // the drawables pick up the change.
                if (virtualViewId == HOVERED_EMPTY) {
                    val chip = host as Chip
                    ChipFields.setCloseIconFocused(chip, hasFocus)
                    chip.refreshDrawableState()
                }
            }
        }
    }

    /** The chip's close-icon touch bounds, empty without a click listener on the icon. */
    private fun closeIconBounds(chip: Chip): RectF = RectF().also {
        if (chip.closeIcon != null && ChipFields.closeIconClickListener(chip) != null) {
            (chip.chipDrawable as ChipDrawable).getCloseIconTouchBounds(it)
        }
    }

    private companion object {
        /**
         * 16 matches AccessibilityNodeInfo.ACTION_CLICK. HOVERED_FOUND and HOVERED_EMPTY are the
         * only two virtual ids in mode 1.
         */
        const val ACTION_CLICK = 16
        const val HOVERED_FOUND = 0
        const val HOVERED_EMPTY = 1
    }
}
