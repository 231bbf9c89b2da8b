/*
 * Wraps Android Intent creation and receiver registration in helpers that tolerate null: most
 * methods return silently, or skip the start, when the Activity or Context is null. Activities are
 * started with chosen task flags, and Bluetooth broadcast receivers registered here are removed
 * later through unregisterSafely. restartApp ends the whole process after requesting its launch,
 * so nothing should be expected to run after calling it.
 */
package app.core

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.util.Log
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import net.galvalia.phoenix.ui.startup.StartupActivity

object NavigationHelper {

    /** Builds a redirect [Intent] to [activityToOpen] as a new cleared task, copying [intentWithData]'s URI and extras. */
    @JvmStatic
    fun buildRedirectIntent(context: Context?, activityToOpen: Class<*>?, intentWithData: Intent) : Intent{
        val intent = Intent(context, activityToOpen)
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair replaces the existing
        // task, so Back cannot return to screens beneath it.
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = intentWithData.data
        // The Bundle copy is skipped when the source has no extras, while the URI is copied even
        // if it is null.
        if(intentWithData.extras != null)intent.putExtras(intentWithData.extras!!)
        return intent
    }

    @JvmStatic
    @Throws(SecurityException::class)
    fun dialNumber(context: Context?, code: String) {
        // ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
        // permission; without it startActivity throws the declared SecurityException.
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$code")
        context?.startActivity(callIntent)
    }

    @JvmStatic
    fun openSimSettings(context: Context?) {
        val simIntent = Intent("com.android.settings.sim.SIM_SUB_INFO_SETTINGS")
        context?.startActivity(simIntent)
    }

    @JvmStatic
    fun openWifiSettings(context: Context?) {
        context?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    @JvmStatic
    fun registerBluetoothReceiver(activity: Activity?, receiver : BroadcastReceiver?) {
        activity?: return
        // One filter carries both the connect and disconnect actions, so a single receiver sees
        // both events.
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        activity.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun registerDeviceFoundReceiver(activity: Activity?, receiver : BroadcastReceiver?) {
        activity?: return
        activity.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
    }

    @JvmStatic
    fun registerBondStateReceiver(activity: Activity?, receiver : BroadcastReceiver?) {
        activity?: return
        activity.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    @JvmStatic
    fun restartApp(activity: Activity?, loggedOut: Boolean = false) {
        // loggedOut true opens AuthActivity flagged as logged out; false restarts through
        // StartupActivity.
        val intent = when(loggedOut){
            true -> Intent(activity, AuthActivity::class.java).also {
                it.putExtra("HAS_LOGGED_OUT", true)
            }
            false -> Intent(activity, StartupActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
        activity?.finish()
        // Terminates the process with status 0 right after the start and finish are requested, so
        // code after restartApp never runs and in-memory state is lost.
        Runtime.getRuntime().exit(0)
    }

    @JvmStatic
    fun unregisterSafely(activity: Activity?, receiver: BroadcastReceiver?) {
        activity?: return
        // Unregistering a receiver that was never registered, or was already removed, throws
        // IllegalArgumentException; it is logged rather than propagated, so a second call does no
        // harm.
        try {
            activity.unregisterReceiver(receiver)
        }catch (ex: IllegalArgumentException){
            Log.e(Class::class.java.simpleName, ex.message, ex)
        }
    }

    /** Builds a MAIN/LAUNCHER [Intent] for [MainActivity] with NEW_TASK flag. */
    fun createLauncherIntent(context: Context?): Intent =
        Intent(context, MainActivity::class.java).apply {
            // Assigning flags replaces any earlier ones, leaving NEW_TASK, which lets the intent
            // start from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

    /** Starts [activityClass]. */
    fun openActivity(activity: Activity?, activityClass: Class<*>?) {
        activity?.startActivity(Intent(activity, activityClass))
    }

    /** Starts [activityClass] with FLAG_ACTIVITY_CLEAR_TASK | NEW_TASK. */
    fun openActivityClearTop(activity: Activity?, activityClass: Class<*>?) {
        activity ?: return
        val intent = Intent(activity, activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    fun openActivityAndFinish(activity: Activity?, activityClass: Class<*>?) {
        // With a null activity nothing is started or finished; otherwise the current activity
        // finishes only after the target has been launched.
        activity ?: return
        openActivity(activity, activityClass)
        activity.finish()
    }

    fun openActivityWithExtra(activity: Activity?, extraKey: String?, activityClass: Class<*>?, message: String?) {
        activity ?: return
        val intent = Intent(activity, activityClass)
        intent.putExtra(extraKey, message)
        activity.startActivity(intent)
    }


}
