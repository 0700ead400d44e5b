// Stand-in for DivKit's expression evaluator types (not served; R8-renamed): value types, function
// arguments, signature checks and their results, the evaluable and its context.
package evaluable

import expressions.EvaluationException

enum class EvaluableType(@JvmField val typeName: String) {
    INTEGER("Integer"), NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), DATETIME("DateTime"),
    COLOR("Color"), URL("Url"), DICT("Dict"), ARRAY("Array");

    override fun toString() = typeName
}

class FunctionArgument(@JvmField val type: EvaluableType, @JvmField val isVariadic: Boolean = false)

/** The formatter of one argument in a function's signature. */
object ArgumentFormatter {
    @JvmField val instance: (FunctionArgument) -> CharSequence =
        { if (it.isVariadic) "vararg ${it.type}" else it.type.toString() }
}

object ExactTypeMatcher {
    @JvmField val instance: (EvaluableType, EvaluableType) -> Boolean = { actual, expected -> actual == expected }
}

/** Matches exactly, or an INTEGER where a NUMBER is declared. */
class ConvertibleTypeMatcher(private val kind: Int, private val function: Any) : (EvaluableType, EvaluableType) -> Boolean {
    override fun invoke(actual: EvaluableType, expected: EvaluableType) =
        actual == expected || (actual == EvaluableType.INTEGER && expected == EvaluableType.NUMBER)
}

class SignatureMatched private constructor() : resolution.ResolveResult() {
    companion object { @JvmField val instance = SignatureMatched() }
}

class ArgumentTypeMismatch(@JvmField val expected: EvaluableType, @JvmField val actual: EvaluableType) : resolution.ResolveResult()

class ArgumentCountMismatch(@JvmField val expected: Int) : resolution.ResolveResult()

open class EvaluableException(message: String, cause: Throwable?) : EvaluationException(message, cause)

class IntegerOverflowException(expression: String) : EvaluableException("Integer overflow in $expression", null)

/** An expression part with its source text. */
open class Evaluable(@JvmField val rawExpression: String)
