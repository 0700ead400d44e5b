/*
 * Iterates either a view tree depth-first, each view before its children, or a mapped sequence
 * lazily, applying its transform to each source element as it is read.
 */
package widget

import android.view.View
import mapping.MappedSequence

/**
 * Iterator with two modes: a recursive DFS over a view hierarchy (mode 0),
 * or the elements of a [MappedSequence] passed through its transform (mode 1).
 */
class FlatteningIterator : Iterator<Any?> {
    private val mode: Int
    private val state: Any
    @JvmField var iterator: Iterator<Any?>

    constructor(iterator: Iterator<View>) {
        mode = 0
        state = ArrayList<Iterator<Any?>>()
        this.iterator = iterator
    }

    constructor(sequence: MappedSequence) {
        mode = 1
        state = sequence
        iterator = (sequence.source as Sequence<*>).iterator()
    }

    override fun hasNext() = iterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        if (mode != 0) {
            return ((state as MappedSequence).transform as (Any?) -> Any?).invoke(iterator.next())
        }
        val element = iterator.next()

        val childIterator = ViewGroupSequenceMapper(element as View)
        val stack = state as ArrayList<Iterator<Any?>>
        // A view with children pushes the current iterator and descends, so its first child comes
        // next.
        if (childIterator != null && childIterator.hasNext()) {
            stack += iterator
            iterator = childIterator
        } else {
            // Otherwise exhausted iterators are popped until one has elements left or the stack is
            // empty; after the last child of a last child, two levels unwind at once.
            while (!iterator.hasNext() && stack.isNotEmpty()) {
                iterator = stack.last()
                stack.removeLast()
            }
        }
        return element
    }
}
