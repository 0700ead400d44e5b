// Stand-in for DivKit's evaluation error helpers (not served; R8-renamed): each throws.
package evaluation

import evaluable.EvaluableException

object EvaluationErrors {
    @JvmStatic
    fun throwEvaluationException(expression: String, reason: String, cause: Exception?): Nothing =
        throw EvaluableException("Failed to evaluate [$expression]. $reason", cause)

    @JvmStatic
    fun throwOperatorError(operator: Any, left: Any, right: Any): Nothing = throwEvaluationException(
        "$left $operator $right",
        "Operator '$operator' cannot be applied to different operand types: ${left.javaClass.simpleName} and ${right.javaClass.simpleName}.",
        null,
    )
}
