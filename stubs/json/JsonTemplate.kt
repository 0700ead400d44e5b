// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): a template that resolves to an entity against data.
package json

import org.json.JSONObject

interface JsonTemplate {
    fun resolve(env: ParsingEnvironment, data: JSONObject): JsonSerializable
}
