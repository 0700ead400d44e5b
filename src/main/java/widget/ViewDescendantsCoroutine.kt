package widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/**
 * Yields the view itself, then all of its descendants depth-first
 * if it's a ViewGroup.
 */
@Suppress("UNCHECKED_CAST")
suspend fun SequenceScope<View>.yieldDescendants(view: View) {
    // The root is yielded first, before any child.
    yield(view)
    // The flattening iterator supplies the depth-first order of the descendants.
    if (view is ViewGroup) yieldAll(FlatteningIterator(view.iterator()) as Iterator<View>)
}
