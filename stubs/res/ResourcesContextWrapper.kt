// Stand-ins for AppCompat's resource-wrapping context and resources under R8 names (not public).
package res

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

open class ResourcesContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        /** The resources of the wrapped context, as ContextWrapper.getResources gives them. */
        @JvmStatic
        fun superResources(wrapper: ResourcesContextWrapper): Resources = wrapper.baseContext.resources
    }
}

@Suppress("DEPRECATION")
class WrappedResources(val base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
