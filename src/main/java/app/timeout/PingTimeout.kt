/*
 * Enforces an okio deadline on a connection: on expiry, timedOut closes it with CANCEL and, unless
 * a ping is unanswered, counts a new ping, sets a pong deadline one second ahead, then queues the
 * ping task at once.
 */
package app.timeout

import okio.AsyncTimeout
import java.io.IOException
import java.net.SocketTimeoutException

class PingTimeout(
    val connection: Connection,
) : AsyncTimeout() {
    fun throwIfTimedOut() {
        // exit() returns true once the deadline has passed, which turns into a
        // SocketTimeoutException.
        if (exit()) throw newTimeoutException(null)
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        connection.close(ErrorCode.CANCEL)
        val writer = connection.writer
        synchronized(writer) {
            // With 3 pings sent and 2 pongs received, one ping is still outstanding, so no new
            // ping is queued.
            if (writer.pongsReceived < writer.pingsSent) {
                return
            }
            writer.pingsSent++
            writer.pongDeadlineNs = System.nanoTime() + 1000 * 1000 * 1000
        }
        // Queue the ping task without delay.
        writer.taskQueue.schedule(ConnectionTask(0, writer, writer.name + " ping"), 0L)
    }
}
