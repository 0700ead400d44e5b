/*
 * Background worker that handles one heap dump file whose path comes from the input data. Dumps
 * smaller than 1 MiB, or dumps found while the heap-dump feature is disabled, are deleted with a
 * success result. Otherwise the dump is streamed through ShrinkingInputStream into a new sample
 * file, and the original is deleted whether or not the copy succeeds. It then enqueues a
 * SampleUploadWorker for that sample file, with feature metadata and the original size, to run
 * only when conditions are favourable.
 */
package ru.ok.tracer.heap.dumps.exceptions

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import compat.PackageInfoLookup
import compat.parcel.ParcelCompat
import core.TracerConfiguration
import features.FeatureState
import heapdumps.HeapDumps
import hprof.ShrinkingInputStream
import ru.ok.tracer.upload.SampleUploadWorker
import utils.SampleFiles
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class ShrinkDumpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val pathToDump = inputData.getString("param_dump_path")

        // A missing or empty path fails the work at once and touches no file.
        if (pathToDump.isNullOrEmpty()) {
            return Result.failure()
        }

        val file = File(pathToDump)
        // File.length() returns 0 for a file that doesn't exist, so a stale path takes the
        // small-file branch and succeeds.
        val fileSize = file.length()
        // 1024 * 1024 = 1,048,576 bytes, so a 500 KB dump is deleted and never uploaded.
        val minSize = 1024 * 1024

        if (fileSize < minSize) {
            file.delete()
            return Result.success()
        }

        val feature = HeapDumps.feature
        if (FeatureState.isDisabled(feature)) {
            file.delete()
            return Result.success()
        }

        val outputFile: File =
            try {
                SampleFiles.prepareFile(applicationContext, feature)
            } catch (ioE: IOException) {
                // On this failure the source dump is not deleted.
                return Result.failure()
            }

        try {
            // Both streams are closed by use. The dump is shrunk while it is read and copied in
            // 8192-byte chunks. If the copy throws, the exception leaves doWork after the finally
            // block.
            ShrinkingInputStream(DataInputStream(BufferedInputStream(BufferedInputStream(FileInputStream(file)))))
                .use { inputStream ->
                    BufferedOutputStream(FileOutputStream(outputFile)).use { outputStream ->
                        inputStream.copyTo(outputStream, 8192)
                    }
                }
        } finally {
            // The original is deleted even after a failed copy, so it is never processed twice.
            file.delete()
        }

        val context = applicationContext
        val versionCode = ParcelCompat.getVersionCode(
            PackageInfoLookup.getPackageInfo(context.packageManager, context.packageName)
        )

        val uploadData = Data.Builder()
            .putString("tracer_feature_name", feature.name)
            .putBoolean("tracer_feature_uze_gzip", true)
            .putString("tracer_sample_file_path", outputFile.path)
            .putString("tracer_feature_tag", null)
            .putBoolean("tracer_has_attr1", true)
            .putLong("tracer_attr1", fileSize)
            .putStringArray("tracer_custom_properties_keys", emptySet<String>().toTypedArray())
            .putAll(emptyMap<String, Any>())
            .putLong("tracer_version_code", versionCode)
            .build()

        TracerConfiguration.ensureInitialized()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresBatteryNotLow(true)
            .apply {
                // setRequiresDeviceIdle exists only from API 23 (M). On older devices, only the
                // network and battery constraints apply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setRequiresDeviceIdle(true)
                }
            }
            .build()

        val request = OneTimeWorkRequest.Builder(SampleUploadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(uploadData)
            .build()

        WorkManager.getInstance(context).enqueue(request)

        return Result.success()
    }
}
