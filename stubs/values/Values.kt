// Stand-in for DivKit's evaluated value kinds (not served; R8-renamed): colour, date-time and url.
package values

data class ColorValue(@JvmField val value: Int)
data class DateTimeValue(@JvmField val timestampMillis: Long, @JvmField val timezone: java.util.TimeZone)
data class UrlValue(@JvmField val value: String)
