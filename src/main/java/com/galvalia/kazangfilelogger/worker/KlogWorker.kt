/*
 * Runs once a day on a network connection to upload the current event file. During construction it
 * decodes the device metadata passed in by Klog and builds an Uploader for the matching file name.
 * After a successful upload it deletes the file, refreshes the metadata, creates a new file and
 * redirects Klog to it. A failed upload is retried until a set number of attempts has been made.
 */
package com.galvalia.kazangfilelogger.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvalia.kazangfilelogger.Klog
import com.galvalia.kazangfilelogger.worker.model.DeviceMetaData
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logfiles.KlogFiles
import upload.UploadResult
import upload.Uploader

class KlogWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val workerContext: Context = context
    private var metaDataJson: String? = params.inputData.getString("metaData")
    /**
     * Missing input data gives null metadata, which leaves uploader and fileName null.
     */
    private var deviceMetaData: DeviceMetaData? = parseMetaData(metaDataJson)
    private var filesDirPath: String = context.filesDir.toString()
    private var uploader: Uploader? = null
    private var fileName: String? = null

    init {
        deviceMetaData?.let {
            KlogFiles.getUploadPath(it).apply {
                val name = KlogFiles.getFileName(it)
                fileName = name
                uploader = Uploader(workerContext, name, this, filesDirPath)
            }
        }
    }

    private fun rewriteMetaDataFile() {
        deviceMetaData?.let { metaData ->
            metaData.resetDate()
            metaData.updateGPSCoordinates(workerContext)
            this@KlogWorker.fileName = KlogFiles.getFileName(metaData)
            KlogFiles.createFile(File(filesDirPath, fileName!!), false)
            Klog.setVars(File(filesDirPath, fileName!!), metaData)
        }
    }

    private fun logUploadDetails() {
        Log.i(Klog.TAG, "Starting upload")
        Log.i(Klog.TAG, "File current path/name = $filesDirPath/$fileName")
        Log.i(Klog.TAG, "File destination path = ${workerContext.applicationInfo.packageName}/$fileName")
    }


    private fun deleteFile() {
        File(filesDirPath, fileName!!).delete()
    }

    override suspend fun doWork(): Result {
        logUploadDetails()

        // With no uploader, the safe call yields null and falls into the else branch.
        uploader?.upload().apply {
            return when (this) {
                UploadResult.SUCCESS -> {
                    // The uploaded file is removed before a new one is created; the new file's
                    // name comes from the refreshed metadata, and setVars sends later events to
                    // it.
                    deleteFile()
                    rewriteMetaDataFile()
                    Result.success()
                }
                else -> if (runAttemptCount > 3) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }

    companion object {
        /**
         * Malformed JSON makes decodeFromString throw, which aborts construction of the worker.
         */
        private fun parseMetaData(json: String?): DeviceMetaData? {
            return json?.let {
                Json.decodeFromString<DeviceMetaData>(it)
            }
        }
    }
}
