// Stand-in for OK Tracer's feature handles (not served): a named feature, switched by policy.Policies.
package features

import policy.Policies

class Feature(val name: String)

object FeatureState {
    @JvmStatic
    fun isDisabled(feature: Feature): Boolean = Policies.isDisabled(feature.name)
}
