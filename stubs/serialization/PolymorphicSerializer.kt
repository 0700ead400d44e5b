// Stand-in for kotlinx.serialization's PolymorphicSerializer under its R8 package (not served
// under this name): the base class it serializes.
package serialization

import kotlin.reflect.KClass

class PolymorphicSerializer(val baseClass: KClass<*>)
