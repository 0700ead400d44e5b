// Stand-in for OK Tracer's log upload (its server can't be had): the pending log batches go to a
// report file on the device, then the store counts them as sent.
package crashreport

import app.session.ReportStore
import app.session.SessionState
import core.TracerConfiguration

class ReportUploader {
    fun upload(session: SessionState, logs: List<*>, store: ReportStore) {
        val sender = ReportSender(TracerConfiguration.context)
        sender.send(0, ByteArray(0), session, logs.map { it.toString() }, emptyMap(), emptyList())
        store.markSent()
    }
}
