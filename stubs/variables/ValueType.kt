// Stand-in for DivKit's TypeHelper (not served; R8-renamed): whether a value fits, and the default.
package variables

interface ValueType {
    fun isValid(value: Any): Boolean
    fun defaultValue(): Any
}
