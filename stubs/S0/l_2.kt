// Stand-in for a library sorted-list item (R8-renamed): sorted by a.b.
package S0

class l_2(@JvmField val a: Key, @JvmField val text: String) {
    class Key(@JvmField val b: Long)
    override fun toString() = text
}
