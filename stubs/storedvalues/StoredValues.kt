// Stand-in for DivKit's stored value kinds (not served; R8-renamed).
package storedvalues

import variables.StoredValue

class StringValue(key: String, private val v: String) : StoredValue(key) { override fun value(): String = v }
class IntegerValue(key: String, private val v: Long) : StoredValue(key) { override fun value(): Long = v }
class BooleanValue(key: String, private val v: Boolean) : StoredValue(key) { override fun value(): Boolean = v }
class DoubleValue(key: String, private val v: Double) : StoredValue(key) { override fun value(): Double = v }
class ColorValue(key: String, private val v: Int) : StoredValue(key) { override fun value(): types.Color = types.Color(v) }
class UrlValue(key: String, private val v: String) : StoredValue(key) { override fun value(): types.Url = types.Url(v) }
