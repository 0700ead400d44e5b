package model

import json.JsonSerializable
import org.json.JSONObject

sealed class VariantWrapper : JsonSerializable {
    var cachedHash: Int? = null

    override fun writeToJson(): JSONObject {
        return when (this) {
            is EntityVariant -> value.writeToJson()
            is ExpressionVariant -> value.writeToJson()
            is CompositeVariant -> value.writeToJson()
        }
    }

    fun computeHash(): Int {
        // Same two-level caching as the computed sum below: the first result is kept for all later
        // calls.
        cachedHash?.let { return it }
        // A null inst, bind, listener or ultra adds 0; the sum may overflow and wrap, as Int
        // addition allows.
        val hash = this::class.hashCode() + when (this) {
            is EntityVariant -> value.hash()
            is ExpressionVariant -> value.hash
                ?: (ExpressionValue::class.hashCode() + (value.inst?.hashCode() ?: 0))
                    .also { value.hash = it }
            is CompositeVariant -> value.hash
                ?: (CompositeValue::class.hashCode() + (value.bind?.hashCode() ?: 0) +
                    (value.listener?.hash() ?: 0) + (value.ultra?.hash() ?: 0))
                    .also { value.hash = it }
        }
        cachedHash = hash
        return hash
    }

    /**
     * Gives callers the wrapped value as Any? without matching on the variant themselves.
     */
    val wrapped: Any?
        get() = when (this) {
            is EntityVariant -> value
            is ExpressionVariant -> value
            is CompositeVariant -> value
        }
}
