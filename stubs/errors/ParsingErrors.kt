// Stand-in for DivKit's parsing error factory (not served; R8-renamed).
package errors

import environment.ParsingException
import org.json.JSONObject

object ParsingErrors {
    @JvmStatic
    fun missingValue(key: String, data: JSONObject) = ParsingException("Value for key '$key' is missing", data)

    @JvmStatic
    fun invalidValue(data: JSONObject, key: String, value: Any?) = ParsingException("Value '$value' for key '$key' is not valid", data)

    @JvmStatic
    fun dependencyFailed(data: JSONObject, key: String, cause: Exception) =
        ParsingException("Value for key '$key' is failed to create", data, cause)
}
