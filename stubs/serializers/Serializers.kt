// Stand-in for kotlinx.serialization internals (R8-renamed): a serializer, the nullable
// descriptor, the caches looked up by class, and the subtype error.
package serializers

import kotlin.reflect.KClass

interface Serializer {
    val descriptor: descriptors.Descriptor
}

class NullableDescriptor(@JvmField val original: descriptors.Descriptor) : descriptors.Descriptor

class SerializerCache {
    private val plain = java.util.concurrent.ConcurrentHashMap<Class<*>, Serializer>()
    private val withArgs = java.util.concurrent.ConcurrentHashMap<Pair<Class<*>, List<Any?>>, Serializer>()

    fun lookup(type: Class<*>): Serializer? = plain[type]
    fun lookup(type: Class<*>, arguments: List<Any?>): Result<Serializer?> = Result.success(withArgs[type to arguments])
}

object SerializerCaches {
    @JvmField val plain = SerializerCache()
    @JvmField val nullable = SerializerCache()
    @JvmField val parametrized = SerializerCache()
    @JvmField val parametrizedNullable = SerializerCache()
}

object SerializerErrors {
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String, baseClass: KClass<*>): Nothing =
        throw IllegalArgumentException("Serializer for subclass '$subClassName' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
}
