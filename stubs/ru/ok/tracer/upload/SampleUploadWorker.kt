// Stand-in for OK Tracer's sample upload worker (its server can't be had): the sample stays on the
// device, with its upload properties written beside it as "<sample>.properties".
package ru.ok.tracer.upload

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

class SampleUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val sample = inputData.getString("tracer_sample_file_path")?.let(::File)
        if (sample == null || !sample.exists()) return Result.failure()
        File(sample.path + ".properties").writeText(
            inputData.keyValueMap.entries.joinToString("\n") { (key, value) ->
                key + "=" + if (value is Array<*>) value.joinToString(",") else value.toString()
            }
        )
        return Result.success()
    }
}
