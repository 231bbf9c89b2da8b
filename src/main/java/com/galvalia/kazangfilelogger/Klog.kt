/*
 * Writes log events as lines in a file under the app's files directory and schedules a daily
 * background upload of that file. initService must run first: it stores the device metadata and
 * event file in the shared eventFile and dmd fields, creates the file, and enqueues KlogWorker
 * with the metadata as JSON. logEvent appends to that file only once both fields are set.
 * KlogWorker later calls setVars to point these same fields at a fresh file.
 */
package com.galvalia.kazangfilelogger

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.galvalia.kazangfilelogger.worker.KlogWorker
import com.galvalia.kazangfilelogger.worker.model.DeviceMetaData
import com.galvalia.kazangfilelogger.worker.model.LogEvent
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.util.concurrent.TimeUnit
import logfiles.KlogFiles

@Keep
object Klog {

    val TAG: String = Klog.javaClass.name
    private const val STARTING_SERVICE = "Starting Service"
    private const val SERVICE_STARTED = "Started Service"
    private const val STARTING_SERVICE_FAILED = "Failed to start service, Context or Device Meta Data was null"
    /**
     * Shared state read by every logEvent call; both this and dmd must be non-null for anything to
     * be written.
     */
    var eventFile: File? = null
    var dmd: DeviceMetaData? = null
    @JvmStatic
    @Throws(IOException::class)
    fun logEvent(event: String) {
        logEvent(LogEvent(event))
    }

    @Throws(IOException::class)
    private fun appendEventToFile(event: LogEvent) {
        // If either field is still null, the event is dropped silently with no exception.
        eventFile?.let {
            dmd?.let { deviceMetaData ->
                Log.i(Klog.TAG, event.toEntryStringWithMetaData(deviceMetaData))
                // The true flag opens in append mode, so each event adds one line at the end;
                // closing the PrintWriter also closes the wrapped FileWriter.
                FileWriter(it, true).apply {
                    PrintWriter(this).apply {
                        println(event.toEntryStringWithMetaData(deviceMetaData))
                        close()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createFile() {
        eventFile?.let { KlogFiles.createFile(it) }
    }

    @Throws(IOException::class)
    private fun setUpEventsFileDetails(context: Context, metaDataWithoutGPS: DeviceMetaData) {
        dmd = metaDataWithoutGPS
        dmd?.updateGPSCoordinates(context)
        eventFile = File(context.filesDir, KlogFiles.getFileName(metaDataWithoutGPS))
        createFile()
    }

    private fun setUpWorkerManager(data: Data, constraints: Constraints, context: Context) {
        PeriodicWorkRequestBuilder<KlogWorker>(1, TimeUnit.DAYS)
            .setInputData(data)
            .setConstraints(constraints)
            .build().apply {
                // With KEEP, a second initService call leaves the already scheduled work and its
                // original input data unchanged.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, this)
            }
    }

    /**
     * A null argument keeps the current value rather than clearing it.
     */
    fun setVars(eventFile: File? = null, dmd: DeviceMetaData? = null) {
        eventFile?.let { Klog.eventFile = it }
        dmd?.let { Klog.dmd = it }
    }

    @Throws(IOException::class)
    @JvmStatic
    fun initService(context: Context?, metaData: DeviceMetaData?) {
        // Neither a file nor a worker is set up, so later logEvent calls write nothing.
        if (context == null || metaData == null) {
            Log.e(TAG, STARTING_SERVICE_FAILED)
            return
        }

        setUpEventsFileDetails(context, metaData)

        Log.i(TAG, STARTING_SERVICE)
        Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build().apply constraints@{
            Data.Builder().apply {
                // KlogWorker reads this key when it is constructed.
                putString("metaData", metaData.toJson())
            }.build().apply {
                setUpWorkerManager(this, this@constraints, context)
                Log.i(TAG, SERVICE_STARTED)
            }
        }
    }



    @Throws(IOException::class)
    @JvmStatic
    fun logEvent(logEvent: LogEvent) {
        appendEventToFile(logEvent)
    }
}
