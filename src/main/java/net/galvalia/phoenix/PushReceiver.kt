package net.galvalia.phoenix

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.session.SessionStorage
import javax.inject.Inject
import net.galvalia.phoenix.ui.main.NotificationDialogActivity
import net.galvalia.phoenix.ui.startup.StartupActivity

class PushReceiver : BroadcastReceiver() {

    @Inject
    lateinit var authStorage: SessionStorage

    init {
        // Injection runs at construction. If the component is still null, authStorage stays
        // uninitialised and reading it throws.
        PhoenixApplication.getComponent()?.navigator?.inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createPushNotificationChannel(context: Context) {
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        // Creating a channel whose ID already exists only updates its name and description. Its
        // importance cannot change after the first creation.
        val channel = NotificationChannel("phoenix_notification_channel", "Phoenix Notifications", importance).apply {
            description = context.getString(R.string.phoenix_notification_channel_description)
        }
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(context: Context, title: String, message: String) {
        // Channels exist only from API 26. Below that, the builder's priority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createPushNotificationChannel(context)
        }
        val intent = Intent(context.applicationContext, StartupActivity::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
        }

        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // The channel ID must match the one created above, or the notification is not shown on API
        // 26 and later.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "phoenix_notification_channel")
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.mipmap.ic_launcher)

        // A fixed ID of 777 makes each push replace the previous notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(777, builder.build())
    }

    override fun onReceive(context: Context, intent: Intent) {
        val intentActivity = Intent(context.applicationContext, NotificationDialogActivity::class.java)

        // A missing title falls back to the app label, and a missing message falls back to a
        // default string.
        val title: String = intent.getStringExtra(KEY_TITLE) ?: context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        val message: String = intent.getStringExtra(KEY_MESSAGE) ?: context.resources.getString(R.string.default_push_message_notification_body)

        showNotification(context, title, message)

        intentActivity.apply {
            // NEW_TASK is required to start an activity from a receiver context. With CLEAR_TASK,
            // the existing task is cleared first.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Extras carry the same title and message shown in the notification.
            putExtra("extra_title", title)
            putExtra("extra_message", message)
        }

        context.startActivity(intentActivity)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
    }
}
