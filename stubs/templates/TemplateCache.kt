// Stand-in for DivKit's in-memory template store and provider interface (not served; R8-renamed).
package templates

import div.Template
import org.json.JSONObject

class TemplateCache {
    @JvmField val templates: MutableMap<String, Template> = LinkedHashMap()
}

interface TemplateProvider {
    fun get(name: String): Template?
    fun resolve(name: String, json: JSONObject): Template
}
