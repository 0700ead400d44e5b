// Stand-in for DivKit's action logging scope and record (not served; R8-renamed).
package logging

class LoggingScope(@JvmField val dataTag: DataTag, @JvmField val logId: String) {
    class DataTag(@JvmField val id: String)
}

data class ActionLogRecord(@JvmField val dataTagId: String, @JvmField val logId: String, @JvmField val actionLogId: String)
