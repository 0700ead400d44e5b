// Stand-in for an OkHttp HTTP/2 internal (renamed, library internal): a stream on a connection; closing records the error
// code, and the connection's writer keeps the ping counters and the task queue.
package app.timeout

class Connection(@JvmField val writer: ConnectionWriter) {
    var errorCode: ErrorCode? = null
        private set

    fun close(code: ErrorCode) {
        if (errorCode == null) errorCode = code
    }
}

class ConnectionWriter(val name: String) {
    var pongsReceived = 0L
    var pingsSent = 0L
    var pongDeadlineNs = 0L
    val taskQueue = TaskQueue()
}

/** Keeps the scheduled tasks in order, with their delays in nanoseconds. */
class TaskQueue {
    val scheduled = ArrayList<Pair<ConnectionTask, Long>>()

    fun schedule(task: ConnectionTask, delayNanos: Long) {
        scheduled += task to delayNanos
    }
}
