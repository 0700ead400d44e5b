// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): the number value entity and its reader.
package model

import expression.Expression
import json.JsonSerializable
import json.ParsingEnvironment
import org.json.JSONObject

class NumberValue(val value: Expression<Double>) : JsonSerializable {
    override fun writeToJson(): JSONObject = JSONObject().put("type", "number").put("value", value.value)
}

object ValueReader {
    @JvmField
    val NUMBER_VALUE: (String, JSONObject, ParsingEnvironment) -> Expression<Double> =
        { key, data, _ -> Expression(data.getDouble(key)) }
}
