// Stand-in for DivKit's typed values (not served; R8-renamed): colour, date-time and url.
package types

data class Color(@JvmField val value: Int) {
    override fun toString(): String = "#" + String.format("%08X", value)
}

data class DateTime(@JvmField val timestampMillis: Long, @JvmField val timezoneMinutes: Int)

data class Url(@JvmField val value: String) {
    override fun toString() = value
}
