// Stand-ins for kotlinx.serialization's descriptor internals under their R8 names (the served
// library keeps them internal): a descriptor's name, kind, type parameters and element names.
package descriptors

import kotlin.reflect.KClass

interface SerialDescriptor {
    val serialName: String
    val kind: SerialKind
    val elementNames: List<String>
}

open class SerialKind

object ObjectStructureKind : SerialKind()

object OpenPolymorphicKind : SerialKind()

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    val typeParameterDescriptors: Array<SerialDescriptor>,
    override val elementNames: List<String>,
) : SerialDescriptor

/** A descriptor bound to the class it serializes. */
class ContextDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original
