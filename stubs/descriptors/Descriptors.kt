// Stand-in for kotlinx.serialization's descriptors (R8-renamed): a descriptor, and the contextual one with its class.
package descriptors

import kotlin.reflect.KClass

interface Descriptor

class ContextualDescriptor(@JvmField val kClass: KClass<*>) : Descriptor
