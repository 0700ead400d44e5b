// Stand-in for Google datatransport's JSON data encoder (firebase-encoders-json, R8-renamed).
package app.json

import java.io.Writer
import org.json.JSONArray
import org.json.JSONObject

class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, (Any) -> Any?>,
    @JvmField val valueEncoders: Map<Class<*>, (Any) -> String>,
    @JvmField val defaultEncoder: ((Any) -> Any?)?,
    @JvmField val ignoreNullValues: Boolean,
)

class JsonValueWriter(
    @JvmField val writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Any?>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val defaultEncoder: ((Any) -> Any?)?,
    private val ignoreNullValues: Boolean,
) {
    private val out = StringBuilder()

    fun write(value: Any?): JsonValueWriter {
        out.append(toJson(value).let { if (it is String) JSONObject.quote(it) else it.toString() })
        return this
    }

    fun finish() {
        writer.write(out.toString())
        out.setLength(0)
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Number, is Boolean, is String -> value
        is Map<*, *> -> JSONObject().also { o ->
            value.forEach { (k, v) -> if (v != null || !ignoreNullValues) o.put(k.toString(), toJson(v)) }
        }
        is Iterable<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        else -> valueEncoders[value.javaClass]?.invoke(value)
            ?: (objectEncoders[value.javaClass] ?: defaultEncoder)?.let { toJson(it(value)) }
            ?: value.toString()
    }
}
