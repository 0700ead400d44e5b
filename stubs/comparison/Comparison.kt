// Stand-in for DivKit's comparison operator tokens (not served; R8-renamed).
package comparison

sealed class ComparisonOperator
object LessThan : ComparisonOperator()
object LessOrEqual : ComparisonOperator()
object GreaterOrEqual : ComparisonOperator()
object GreaterThan : ComparisonOperator()
