package net.galvalia.phoenix.common.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import location.LocationClient
import device.info.PermissionDeviceInfo
import app.location2.LocationUtil
import auth.AuthApi
import app.session.SessionStorage
import java.util.concurrent.atomic.AtomicBoolean
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.R
import locationdata.LocationData

class LocationUploadWorker(private val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    private val locationClient =
        LocationClient(context, false)
    private val uploadStarted = AtomicBoolean(false)
    private val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val locationFound = AtomicBoolean(false)
    private val stopRequested = AtomicBoolean(false)

    lateinit var secondaryApi: SessionStorage
    lateinit var authApi: AuthApi

    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Create the notification channel for Android O and above.
     */
    private fun createChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.description =
            applicationContext.getString(R.string.location_notification_channel_description)

        notificationManager.apply {
            createNotificationChannel(notificationChannel)
            // Removes any notification still posted under the same id before a new one is shown.
            cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Create the foreground info with an ongoing notification.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val title = applicationContext.getString(R.string.location_notification_title)
        val message = applicationContext.getString(R.string.location_notification_message)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val notification = NotificationCompat.Builder(
            applicationContext,
            NOTIFICATION_CHANNEL_ID
        )
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true) // This makes the notification not cancellable, so the user doesn't just swipe it
            .build()

        // From Android Q the location service type is passed explicitly. Earlier versions take no
        // type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION // We pass the location foreground service type
            )
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Upload location to server
     */
    private fun uploadLocation() {
        // The flag keeps a second call from sending the coordinates again.
        if (!uploadStarted.get()) {
            LocationUtil.sendCoordinates(
                authApi,
                PermissionDeviceInfo.instance.getDeviceId(context),
                Pair(latitude, longitude)
            )

            uploadStarted.set(true)
        }
    }

    /**
     * Stop the notification and the service
     */
    private fun stopWork() {
        notificationManager.cancel(NOTIFICATION_ID)
        locationClient.stopUpdates()
        // Setting locationFound also makes the polling loop in doWork stop.
        locationFound.set(true)
        Log.d("LocationUploadWorker", "The StopJob() method was called ")
    }

    /**
     * Returns failure only when the location client is unavailable. A timeout still ends in
     * success.
     */
    override suspend fun doWork(): androidx.work.ListenableWorker.Result {

        // Gives this thread a Looper if it lacks one. The check matters because preparing a second
        // time throws.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        // After 60000 ms (one minute) the main thread sets stopRequested, and the polling loop
        // below reads it to give up.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                stopRequested.set(true) //Stop the process after 1 minute
            }, 60000
        )

        Log.d("LocationUploadWorker", "Starting work...")

        // If the component or navigator is null, nothing is injected and authApi stays
        // uninitialised, so uploadLocation would throw when it reads it.
        PhoenixApplication
            .getComponent()
            ?.navigator
            ?.inject(this)

        // Fails before going foreground, so no notification is posted when location cannot be
        // obtained.
        if (!locationClient.isAvailable()) {
            stopWork()
            return androidx.work.ListenableWorker.Result.failure()
        }

        // Set the worker in foreground mode
        setForeground(createForegroundInfo())

        locationClient.connect()
        locationClient.setOnLocationUpdateListener {
            if (LocationUtil.hasValidCoordinates(
                    LocationData.read(
                        locationClient
                    )
                )
            ) {
                locationFound.set(true)
            }
        }

        // The loop exits when a valid fix has been uploaded, when the one-minute timer fires, or
        // when locationFound is set elsewhere.
        while (!locationFound.get()) {
            if (stopRequested.get()) {//This flag becomes true 1 minute and if we didn't get coordinates it is going to stop the process by client also
                stopWork()
                Log.d(
                    "LocationUploadWorker",
                    "Location was NOT found and and process was stopped"
                )
                break
            } else {
                // Coordinates are read before the validity check, so uploadLocation sends the
                // values read in this pass.
                latitude = locationClient.getLatitude()
                longitude = locationClient.getLongitude()

                val locationData = LocationData.read(locationClient)
                if (LocationUtil.hasValidCoordinates(locationData)) {
                    Log.d(
                        "LocationUploadWorker",
                        "Valid location was found and is going to be sent to server..."
                    )
                    uploadLocation()
                    stopWork()
                    break
                }
            }
        }

        return androidx.work.ListenableWorker.Result.success()
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "phoenix_location_notification_channel"
        private const val NOTIFICATION_CHANNEL_NAME = "Location Notifications"
        private const val NOTIFICATION_ID = 420
    }
}
