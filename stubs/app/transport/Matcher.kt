// Stand-in for Google datatransport's CCT LogResponse JSON reader (R8-renamed).
package app.transport

import java.io.Reader
import org.json.JSONObject

class Matcher(@JvmField val nextRequestMillis: Long) {
    companion object {
        /** Reads {"nextRequestWaitMillis": n} (a number or a numeric string); 0 when absent. */
        @JvmStatic
        fun parse(reader: Reader): Matcher {
            val json = JSONObject(reader.readText())
            return Matcher(json.optString("nextRequestWaitMillis", "0").toLongOrNull() ?: 0L)
        }
    }
}
