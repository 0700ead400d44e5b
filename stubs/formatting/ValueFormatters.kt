// Stand-in for DivKit's argument formatting (not served; R8-renamed): strings quoted, others as they print.
package formatting

object ValueFormatters {
    @JvmField val ARGUMENT: (Any?) -> CharSequence = { if (it is String) "'$it'" else it.toString() }
}
