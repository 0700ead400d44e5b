// Stand-in for DivKit's arithmetic operator tokens (not served; R8-renamed).
package operators

sealed class FactorOperator
object MultiplyOperator : FactorOperator() { override fun toString() = "*" }
object DivideOperator : FactorOperator() { override fun toString() = "/" }
object ModuloOperator : FactorOperator() { override fun toString() = "%" }

sealed class SumOperator
object PlusOperator : SumOperator() { override fun toString() = "+" }
object MinusOperator : SumOperator() { override fun toString() = "-" }
