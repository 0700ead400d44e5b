// Stand-in for DivKit's stored value (not served; R8-renamed): a key and its value.
package variables

abstract class StoredValue(@JvmField val name: String) {
    fun key(): String = name
    abstract fun value(): Any
}
