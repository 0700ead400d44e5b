// Stand-in for kotlinx.serialization's KType class lookup (R8-renamed).
package typeutils

import types.TypeRef

object TypeUtils {
    @JvmStatic fun classOf(type: TypeRef): Class<*> = type.type
}
