// Stand-in for kotlinx.serialization's AbstractPolymorphicSerializer (R8-renamed): its base class.
package polymorphic

import kotlin.reflect.KClass

open class PolymorphicBase(@JvmField val baseClass: KClass<*>)
