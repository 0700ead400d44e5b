// Stand-in for OK Tracer's file helpers (not served): make a folder, or fail; the process's tracer
// folder in the cache ("tracer" for the main process, "tracer-<name>" for another).
package files

import android.content.Context
import android.net.Uri
import pl.droidsonroids.gif.ProcessUtils
import java.io.File
import java.io.IOException

object FileUtils {
    @JvmStatic
    fun prepareDirectory(dir: File) {
        if (!dir.isDirectory && !dir.mkdirs() && !dir.isDirectory) throw IOException("Cannot create $dir")
    }

    @JvmStatic
    fun tracerDir(context: Context): File {
        val processName = ProcessUtils.getProcessName(context)
        val name = if (processName == context.packageName) "tracer" else "tracer-" + Uri.encode(processName.replace(':', '-'))
        return File(context.cacheDir, name).also { prepareDirectory(it) }
    }
}

object FileHelper {
    @JvmStatic
    fun ensureDirectory(dir: File) = FileUtils.prepareDirectory(dir)
}
