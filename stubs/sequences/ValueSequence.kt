// Stand-in for Kotlin's Sequence under its recovered name.
package sequences

interface ValueSequence {
    fun iterator(): Iterator<Any?>
}
