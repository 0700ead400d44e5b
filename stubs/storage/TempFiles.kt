// Stand-in for OK Tracer's file removal helper (not served): delete, or fail.
package storage

import java.io.File
import java.io.IOException

object TempFiles {
    @JvmStatic
    fun delete(file: File) {
        if (!file.delete() && file.exists()) throw IOException("Cannot delete $file")
    }
}
