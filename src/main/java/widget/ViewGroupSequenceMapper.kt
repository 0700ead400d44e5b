package widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/**
 * Maps a View to an iterator over its child views, or null if not a ViewGroup.
 */
object ViewGroupSequenceMapper : (View) -> Iterator<View>? {
    /**
     * Non-ViewGroup views give null rather than an empty iterator, so callers treat null as a
     * leaf.
     */
    override fun invoke(view: View): Iterator<View>? =
        (view as? ViewGroup)?.iterator()
}
