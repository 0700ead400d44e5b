package app.chips.a11y

import android.view.View

/** Counts nested requests and invalidates the view when the count enters or leaves zero. */
class InvalidateCounter : Matcher {

    var count = 0

    override fun acquire(view: View) {
        // Only the step from 0 to 1 invalidates; nested acquires just count.
        if (++count == 1) view.invalidate()
    }

    override fun isActive(): Boolean = count != 0

    override fun release(view: View) {
        // Releases at zero are ignored, so count never goes negative.
        if (count > 0) {
            --count
            if (count == 0) view.invalidate()
        }
    }
}
