// Stand-in for DivKit's function-signature results and kotlinx.serialization's serializer lookups
// (R8-merged under one name), and a null check.
package resolution

import serializers.Serializer

open class ResolveResult {
    companion object {
        /** The serializers of the type arguments, or null when one is missing and failing is off. */
        @JvmStatic
        fun serializersForArguments(module: modules.SerializerRegistry, types: List<Any?>, failOnMissing: Boolean): List<Serializer>? {
            val result = types.map { module.serializerFor(it) ?: if (failOnMissing) throw IllegalArgumentException("Serializer for $it not found") else return null }
            return result
        }

        @JvmStatic
        fun parametrizedSerializerOrNull(root: Class<*>, arguments: List<Serializer>, elementClassifier: () -> Any?): Serializer? = null
    }
}

object Checks {
    @JvmStatic
    fun <T> requireNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
