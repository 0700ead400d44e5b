// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): an entity that writes itself as JSON.
package json

import org.json.JSONObject

interface JsonSerializable {
    fun writeToJson(): JSONObject
}
