package transactionlog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The device's battery state for the transaction log, read from the sticky battery broadcast
 * through the application context attached at start; unknown (-1, not charging) before that.
 */
object BatteryInfo {
    private var context: Context? = null

    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    private fun status(): Intent? = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    fun batteryPercentage(): Int {
        val status = status() ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    fun isCharging(): Boolean = (status()?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
}
