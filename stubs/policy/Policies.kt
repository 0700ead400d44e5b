// Stand-in for OK Tracer's feature switches (not served): a feature is off once its key is added.
package policy

import java.util.concurrent.ConcurrentHashMap

object Policies {
    @JvmStatic
    val disabled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun isDisabled(key: String): Boolean = key in disabled
}
