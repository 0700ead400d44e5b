// Stand-in for a library value holder (R8-renamed): a kind and the value it holds.
package holders

class Holder(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}
