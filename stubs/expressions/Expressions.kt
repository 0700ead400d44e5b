// Stand-in for DivKit's expression API (not served; R8-renamed): expressions evaluated against a
// resolver (constants here), expression lists, argument specs and value types, and the error.
package expressions

import java.util.concurrent.ConcurrentHashMap

open class ExpressionResolver

abstract class Expression {
    abstract fun evaluate(resolver: Any?): Any?

    companion object {
        /** Constant expressions shared by value. */
        @JvmField val pool: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    }
}

open class ConstantExpression(@JvmField val value: Any) : Expression() {
    override fun evaluate(resolver: Any?): Any? = value
}

/** A string constant; a raw "@{...}" text is kept as written (no evaluator here). */
class StringConstant(value: String) : ConstantExpression(value)

abstract class ExpressionList {
    abstract fun evaluate(resolver: Any?): List<Any?>

    companion object {
        @JvmStatic
        fun constant(values: List<Any?>): ExpressionList = object : ExpressionList() {
            override fun evaluate(resolver: Any?) = values
        }
    }
}

typealias ValueType = evaluable.EvaluableType

typealias ArgumentSpec = evaluable.FunctionArgument

open class EvaluationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
