// Stand-in for kotlinx.serialization's SerializersModule (R8-renamed): serializers by type.
package modules

import serializers.Serializer

class SerializerRegistry {
    @JvmField val serializers: MutableMap<Any?, Serializer> = HashMap()
    fun serializerFor(type: Any?): Serializer? = serializers[type]
}
