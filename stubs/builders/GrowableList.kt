// Stand-in for protobuf-lite's growable repeated-field list (R8-renamed): mutable until made read-only.
package builders

class GrowableList(capacity: Int) : ArrayList<Any?>(capacity) {
    @JvmField var readOnly = false

    val length: Int get() = size

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    companion object {
        @JvmField val empty = GrowableList(0).also { it.readOnly = true }
    }
}
