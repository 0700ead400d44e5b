// Stand-in for DivKit's DateTime under its R8 package (not served): a UTC timestamp.
package time

import java.util.TimeZone

class DateTime(val timestampMillis: Long) {
    companion object {
        @JvmField
        val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
