/*
 * Wraps a JSONArray (origin 0) or JSONObject (origin 1); stringValue casts by origin and returns
 * that value's JSON text.
 */
package gesture

import org.json.JSONArray
import org.json.JSONObject
import skin.SkinConverter

class JsonValue private constructor(
    @JvmField val origin: Int,
    @JvmField val value: Any
) : SkinConverter(8) {

    constructor(array: JSONArray) : this(origin = 0, value = array)
    constructor(data: JSONObject) : this(origin = 1, value = data)

    override fun stringValue(): String = when (origin) {
        0 -> (value as JSONArray).toString()
        else -> (value as JSONObject).toString()
    }
}
