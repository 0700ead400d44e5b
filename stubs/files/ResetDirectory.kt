// Stand-in for OK Tracer's folder helper (not served): empty the folder, or make it.
package files

import java.io.File
import java.io.IOException

fun File.resetDirectory() {
    deleteRecursively()
    if (!mkdirs() && !isDirectory) throw IOException("Cannot create $this")
}
