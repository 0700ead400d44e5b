// Stand-in for OK Tracer's session state store (not served): the current session, when reports
// were last cleared and sent, and how many log batches wait, kept in the session storage file.
package app.session

import android.content.Context
import files.FileUtils
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class ReportStore(private val context: Context) {
    /** The same R8-merged class holds DivKit's span action owner: its view, action context and target. */
    lateinit var divView: div.view.Div2View
    var actionContext: Any? = null
    lateinit var targetView: android.view.View

    private val file get() = FileUtils.tracerDir(context).resolve("session.data")

    var session: SessionState? = null
        private set
    var clearedAt = 0L
        private set
    var lastSentAt = 0L
        private set
    var logCount = 0
        private set

    @Synchronized
    fun load() {
        if (!file.exists()) return
        try {
            DataInputStream(file.inputStream().buffered()).use {
                session = if (it.readBoolean()) {
                    SessionState(it.readLong(), it.readUTF(), it.readUTF(), it.readUTF().ifEmpty { null }, it.readInt(), it.readBoolean())
                } else null
                clearedAt = it.readLong()
                lastSentAt = it.readLong()
                logCount = it.readInt()
            }
        } catch (e: IOException) {
            file.delete()
        }
    }

    /** Starts a session: one more log batch waits for upload. */
    @Synchronized
    fun begin(session: SessionState) {
        load()
        this.session = session
        logCount++
        save()
    }

    @Synchronized
    fun setState(status: Int) {
        session = session?.copy(status = status)
        clearedAt = System.currentTimeMillis()
        save()
    }

    @Synchronized
    fun markSent() {
        lastSentAt = System.currentTimeMillis()
        logCount = 0
        save()
    }

    private fun save() {
        DataOutputStream(file.outputStream().buffered()).use {
            val s = session
            it.writeBoolean(s != null)
            if (s != null) {
                it.writeLong(s.versionCode)
                it.writeUTF(s.versionName)
                it.writeUTF(s.sessionUuid)
                it.writeUTF(s.processName ?: "")
                it.writeInt(s.status)
                it.writeBoolean(s.isInBackground)
            }
            it.writeLong(clearedAt)
            it.writeLong(lastSentAt)
            it.writeInt(logCount)
        }
    }
}
