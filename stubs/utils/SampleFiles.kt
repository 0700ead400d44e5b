// Stand-in for OK Tracer's sample files (not served): a new file for a feature's sample in the
// tracer folder's "samples/<feature>".
package utils

import android.content.Context
import features.Feature
import files.FileUtils
import java.io.File

object SampleFiles {
    @JvmStatic
    fun prepareFile(context: Context, feature: Feature): File {
        val dir = FileUtils.tracerDir(context).resolve("samples").resolve(feature.name)
        FileUtils.prepareDirectory(dir)
        return File.createTempFile("sample_", ".bin", dir)
    }
}
