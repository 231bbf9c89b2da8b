/*
 * Dialog-styled alert: on creation it vibrates and plays the default notification sound, then
 * shows a transparent, undimmed window whose title and message come from intent extras. The OK
 * button starts the launcher intent from NavigationHelper and finishes; the close icon only
 * finishes. Alert and layout both run inside onCreate, so a recreated activity alerts again.
 */
package net.galvalia.phoenix.ui.main

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.NavigationHelper
import net.galvalia.phoenix.R
import styleables.NotificationStyleables

class NotificationDialogActivity : AppCompatActivity() {

    private fun triggerAlert() {
        vibrate()
        playRingtone()
    }

    private fun openMainApp() {
        val intent = NavigationHelper.createLauncherIntent(this)
        startActivity(intent)
        finish()
    }

    /**
     * getRingtone may return null, in which case nothing plays and no error is raised.
     */
    private fun playRingtone() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        RingtoneManager.getRingtone(this, notification)?.apply {
            play()
        }
    }

    /**
     * Picks the vibrator API by SDK level; the default of 1000 gives a one-second buzz on every
     * branch.
     */
    private fun vibrate(milliseconds: Long = 1000) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager =
                    getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                @Suppress("DEPRECATION")
                val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (v.hasVibrator()) {
                    v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }

            else -> {
                // Legacy pattern: wait 0 ms, then vibrate for milliseconds; the -1 repeat index
                // plays it once.
                val pattern = longArrayOf(0, milliseconds)
                @Suppress("DEPRECATION")
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(pattern, -1)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is built with the dialog
        // style.
        setTheme(R.style.AppTheme_CustomDialogActivity)
        super.onCreate(savedInstanceState)
        triggerAlert()

        // Window features must be requested before setContentView, which follows below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.0f)
        // Touches outside the window leave it open.
        setFinishOnTouchOutside(false)

        val extras: Bundle? = intent.extras

        setContentView(R.layout.activity_notification_dialog)
        findViewById<ImageView>(NotificationStyleables.CLOSE).setOnClickListener { finish() }


        // Without extras the layout's own texts remain and the OK button gets no click listener.
        extras?.let {
            // The defaults apply when a key is absent or maps to null.
            val title = it.getString("extra_title", "Notification")
            val message = it.getString(
                "extra_message",
                "You have received a new notification. Click to open the app."
            )

            findViewById<TextView>(NotificationStyleables.TITLE).text = title
            findViewById<TextView>(NotificationStyleables.MESSAGE).text = message

            findViewById<Button>(NotificationStyleables.OK_BUTTON).text = getString(R.string.device_dialog_ok)
            findViewById<Button>(NotificationStyleables.OK_BUTTON).setOnClickListener {
                openMainApp()
            }
        }
    }
}
