// Stand-in for a kotlinx.serialization lambda (R8-renamed): the classifier of the first type argument.
package listutils

class FirstArgumentClassifier(private val types: List<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = types.firstOrNull()
}
