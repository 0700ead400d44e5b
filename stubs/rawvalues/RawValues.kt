// Stand-in for DivKit's raw json values (not served; R8-renamed).
package rawvalues

import org.json.JSONObject

interface RawValue {
    fun getId(): String
    fun getData(): JSONObject
}

class RawJsonValue(private val id: String, private val data: JSONObject) : RawValue {
    override fun getId() = id
    override fun getData() = data
}
