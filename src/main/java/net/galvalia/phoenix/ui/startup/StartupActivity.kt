package net.galvalia.phoenix.ui.startup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.core.AppConfig
import app.location2.LocationUtil
import app.screen.createInboxScreen
import app.ui.base.BaseActivity
import java.util.concurrent.TimeUnit
import me.pushy.sdk.Pushy
import navigation.hasScreens
import navigation.newRootScreen
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import net.galvalia.phoenix.common.workers.LocationUploadWorker

/**
 * Request codes 99 and 100 both continue startup through startNextScreen; other results are
 * ignored.
 */
class StartupActivity : BaseActivity() {

    private var alertDialog: Dialog? = null

    private fun startNextScreen() {
        AppConfig.isAppStore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 99 || requestCode == 100) {
            startNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize Pushy push notifications
        Pushy.setEnterpriseConfig("https://pushy.enterprise.example", "ssl://pushy-mqtt.enterprise.example:30721", this@StartupActivity)
        // The heartbeat interval is in seconds, so one minute becomes 60.
        Pushy.setHeartbeatInterval(TimeUnit.MINUTES.toSeconds(1).toInt(), this@StartupActivity);
        Pushy.toggleFCM(false, this@StartupActivity)
        // Enterprise endpoints, heartbeat and FCM are all set before listen, so the listener
        // starts with them.
        Pushy.listen(this)
        if(!navigator().hasScreens()) {
            // The inbox root is added only when the navigator is empty, so existing screens are
            // kept.
            navigator().newRootScreen(createInboxScreen())
        }
        startNextScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onStart() {
        super.onStart()
        // Checked on every onStart, only when isAppStore is false and enhancedMode is on.
        if(!AppConfig.isAppStore() && AppConfig.enhancedMode) {
            val enabled = LocationUtil.isLocationAvailable(this)
            if (!enabled) {
                if (alertDialog != null && alertDialog != null) {
                    // Any earlier dialog is dismissed before being replaced, so dialogs never
                    // stack.
                    alertDialog?.dismiss()
                }
                alertDialog = LocationUtil.createLocationEnableDialog(this)
                alertDialog?.show()
            }
            // With location on, the device's position is sent once in the background.
            if (enabled) WorkManager.getInstance(this).enqueueUniqueWork("LocationUploadWorker",
                ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<LocationUploadWorker>().build())
        }
    }

    companion object
}
