// Stand-in for OK Tracer's report upload (its server can't be had): each report is kept on the
// device, one file in the tracer folder's "reports".
package crashreport

import android.content.Context
import app.session.SessionState
import files.FileUtils
import java.io.File

class ReportSender(val context: Context) {
    fun send(
        kind: Int,
        data: ByteArray,
        session: SessionState?,
        logs: List<String>,
        extra: Map<String, String>,
        prevLogs: List<String>,
    ): File {
        val dir = FileUtils.tracerDir(context).resolve("reports").also { FileUtils.prepareDirectory(it) }
        val file = File.createTempFile("${kind}_${System.currentTimeMillis()}_", ".report", dir)
        file.outputStream().buffered().use { out ->
            val head = StringBuilder("kind=$kind\nsession=$session\n")
            extra.forEach { (key, value) -> head.append("[$key]\n$value\n") }
            head.append("[logs]\n").append(logs.joinToString("\n")).append("\n[previous logs]\n")
                .append(prevLogs.joinToString("\n")).append("\n[data]\n")
            out.write(head.toString().toByteArray())
            out.write(data)
        }
        return file
    }
}
