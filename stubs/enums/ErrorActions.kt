// Stand-in for DivKit's storage error policy (not served; R8-renamed): 0 aborts, 1 skips and records.
package enums

object ErrorActions {
    @JvmStatic
    fun ordinal(action: Int): Int = action
}
