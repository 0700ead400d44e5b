// Stand-in for OK Tracer's config lookup (not served): the same registry as core.Preferences.
package preferences

object Preferences {
    @JvmStatic
    val configs: Map<String, Any>
        get() = core.Preferences.all()
}
