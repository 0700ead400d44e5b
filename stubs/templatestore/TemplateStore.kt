// Stand-in for DivKit's template storage (not served; R8-renamed): the template source, its cache
// and the repository over both.
package templatestore

import android.content.Context

class TemplateSource(@JvmField val context: Context, @JvmField val callback: Any?, @JvmField val name: String)

class ReporterBridge(@JvmField val callback: Any?, @JvmField val kind: Int)

class TemplateCache(@JvmField val source: TemplateSource) {
    @JvmField val templates: MutableMap<String, Any?> = LinkedHashMap()
}

class TemplateRepository(@JvmField val helper: Any?, @JvmField val cache: TemplateCache, @JvmField val source: TemplateSource)
