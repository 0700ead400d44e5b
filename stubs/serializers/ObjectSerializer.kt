// Stand-ins for kotlinx.serialization internals under R8 names (not public): the serializer of an
// object, and the descriptor hash.
package serializers

import descriptors.SerialDescriptor

class ObjectSerializer(val objectInstance: Any)

object DescriptorHashing {
    @JvmStatic
    fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        return 31 * result + descriptor.elementNames.hashCode()
    }
}
