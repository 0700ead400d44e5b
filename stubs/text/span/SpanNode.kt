// Stand-in for a DivKit internal (DivKit is not served here): a clickable text span with its bounds, as an
// accessibility virtual node.
package text.span

class SpanNode(
    @JvmField val text: CharSequence?,
    @JvmField val label: CharSequence?,
    @JvmField val action: SpanAction?,
) {
    @JvmField var left = 0f
    @JvmField var top = 0f
    @JvmField var right = 0f
    @JvmField var bottom = 0f
}

class SpanAction(@JvmField val owner: Any?, @JvmField val actions: List<*>)
