// Stand-in for DivKit's TemplateProvider.getOrThrow (not served; R8-renamed).
package lookup

import div.Template
import environment.ParsingException
import org.json.JSONObject
import templates.TemplateProvider

object TemplateLookup {
    @JvmStatic
    fun lookup(provider: TemplateProvider, name: String, json: JSONObject): Template =
        provider.get(name) ?: throw ParsingException("Template '$name' is missing", json)
}
