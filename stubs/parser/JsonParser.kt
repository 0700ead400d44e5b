// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): reads and writes template fields.
package parser

import expression.Expression
import org.json.JSONObject
import template.Field

object JsonParser {
    /**
     * The field under [key]: its converted value when present, valid and of the right type, else the
     * parent's field when overriding is allowed. A missing required value is logged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readExpressionField(
        json: JSONObject, key: String, overridable: Boolean, parent: Field<Expression<T>>?,
        converter: (Any?) -> Any?, validator: (Any?) -> Boolean, logger: (Exception) -> Unit,
        typeHelper: variables.ValueType,
    ): Field<Expression<T>> {
        val value = converter(json.opt(key))
        if (value != null && typeHelper.isValid(value) && validator(value)) return Field(Expression(value as T))
        if (overridable && parent != null) return parent
        if (!overridable) logger(IllegalArgumentException("Value for key '$key' is missing or invalid"))
        return Field(null)
    }

    fun write(json: JSONObject, key: String, value: Any?, converter: (Any?) -> Any?) {
        json.put(key, converter(value))
    }

    fun writeExpression(json: JSONObject, key: String, field: Field<out Expression<*>>) {
        field.value?.let { json.put(key, it.value) }
    }
}
