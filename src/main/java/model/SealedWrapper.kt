package model

import json.JsonSerializable
import org.json.JSONObject

sealed class SealedWrapper : JsonSerializable {
    var cachedHash: Int? = null

    override fun writeToJson(): JSONObject {
        return when (this) {
            is PairVariant -> value.writeToJson()
            is SingleVariant -> value.writeToJson()
        }
    }

    /**
     * The result is cached on the wrapper and on the wrapped value, so later calls return the
     * first hash even if the value's fields change.
     */
    fun computeHash(): Int {
        cachedHash?.let { return it }
        // The wrapper's class hash is added so the variant type contributes to the result.
        val hash = this::class.hashCode() + when (this) {
            is PairVariant -> value.hash
                ?: (PairValue::class.hashCode() + value.left.hashCode() + value.right.hashCode())
                    .also { value.hash = it }
            is SingleVariant -> value.hash
                ?: (SingleValue::class.hashCode() + value.content.hashCode())
                    .also { value.hash = it }
        }
        cachedHash = hash
        return hash
    }
}
