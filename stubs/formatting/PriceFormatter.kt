// Stand-in for kotlinx.serialization's buildSerialDescriptor under an R8 class name (not public
// under this name).
package formatting

import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind

object PriceFormatter {
    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (MutableList<String>) -> Unit,
    ): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val elements = ArrayList<String>()
        builder(elements)
        return SerialDescriptorImpl(serialName, kind, typeParameters, elements)
    }
}
