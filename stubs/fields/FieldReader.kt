// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): resolves a template field against data.
package fields

import expression.Expression
import json.ParsingEnvironment
import org.json.JSONObject
import template.Field

object FieldReader {
    /** The field's own expression, else the one [reader] reads from [data] under [key]. */
    fun <T> resolveExpression(
        field: Field<Expression<T>>, env: ParsingEnvironment, key: String, data: JSONObject,
        reader: (String, JSONObject, ParsingEnvironment) -> Expression<T>,
    ): Expression<T> = field.value ?: reader(key, data, env)
}
