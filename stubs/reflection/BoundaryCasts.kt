// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil call (R8-renamed); hands on to the served one.
package reflection

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

object BoundaryCasts {
    @JvmStatic
    fun <T : Any> cast(type: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
