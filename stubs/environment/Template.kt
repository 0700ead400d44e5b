// Stand-in for DivKit's entity template and the model it resolves to (not served; R8-renamed).
package environment

import org.json.JSONObject

open class Model(@JvmField val json: JSONObject)

fun interface Template {
    fun resolve(environment: ParsingEnvironment, data: JSONObject): Model
}
