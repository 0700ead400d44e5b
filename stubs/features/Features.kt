// Stand-in for GMS feature checks (R8-renamed): whether the service lists the feature.
package features

object Features {
    @JvmStatic
    fun isSupported(available: Array<String>?, feature: String): Boolean = available?.contains(feature) == true
}
