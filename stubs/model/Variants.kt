// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): the generated entity variants behind SealedWrapper
// and VariantWrapper, each with its cached hash.
package model

import org.json.JSONObject

class PairVariant(val value: PairValue) : SealedWrapper()
class SingleVariant(val value: SingleValue) : SealedWrapper()
class EntityVariant(val value: EntityValue) : VariantWrapper()
class ExpressionVariant(val value: ExpressionValue) : VariantWrapper()
class CompositeVariant(val value: CompositeValue) : VariantWrapper()

class PairValue(val left: Any?, val right: Any?) {
    var hash: Int? = null
    fun writeToJson(): JSONObject = JSONObject().put("left", left).put("right", right)
}

class SingleValue(val content: Any?) {
    var hash: Int? = null
    fun writeToJson(): JSONObject = JSONObject().put("content", content)
}

class EntityValue(val content: Any?) {
    fun hash(): Int = EntityValue::class.hashCode() + content.hashCode()
    fun writeToJson(): JSONObject = JSONObject().put("content", content)
}

class ExpressionValue(val inst: Any?) {
    var hash: Int? = null
    fun writeToJson(): JSONObject = JSONObject().put("value", inst)
}

class CompositeValue(val bind: Any?, val listener: EntityValue?, val ultra: EntityValue?) {
    var hash: Int? = null
    fun writeToJson(): JSONObject = JSONObject().put("bind", bind)
        .put("listener", listener?.writeToJson()).put("ultra", ultra?.writeToJson())
}
