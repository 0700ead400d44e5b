// Stand-in for DivKit's TemplateProvider.getOrThrow (not served; R8-renamed).
package h0

import environment.ParsingException
import org.json.JSONObject

object a_2 {
    @JvmStatic
    fun c(provider: X3.d_2, name: String, json: JSONObject): Y3.b_2? =
        provider.get(name) ?: throw ParsingException("Template '$name' is missing", json)
}
