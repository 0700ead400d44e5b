// Stand-in for DivKit's stored-value type ordinals (not served; R8-renamed): string, integer,
// boolean, number, color, url.
package ordinals

object StoredTypes {
    @JvmStatic
    fun ordinal(type: Int): Int = type
}
