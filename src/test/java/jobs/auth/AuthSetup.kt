package jobs.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import jobs.device.DeviceSetup
import net.galvalia.phoenix.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.VendorServer

/** Shared set-up for the auth job tests: the replacement server, the app's own settings pointing at it, Rx on the test thread. */
object AuthSetup {
    /** The device tests' set-up, with the location permission granted. */
    fun start(server: VendorServer = VendorServer.start(0)): VendorServer {
        DeviceSetup.start(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        return server
    }

    fun stop(server: VendorServer) = DeviceSetup.stop(server)

    /** Idles the main looper until [done] holds or 10 s pass (the app's Rx schedulers were built before the test's handlers). */
    fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + if (done()) 0 else 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) } while (System.currentTimeMillis() < end)
    }

    fun type(activity: Activity, id: Int, text: String) {
        val v = activity.findViewById<View>(id)
        val edit = v as? EditText ?: (v as android.view.ViewGroup).findEditText()
        edit!!.setText(text)
    }

    private fun android.view.ViewGroup.findEditText(): EditText? {
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c is EditText) return c
            if (c is android.view.ViewGroup) c.findEditText()?.let { return it }
        }
        return null
    }

    fun click(activity: Activity, id: Int, done: () -> Boolean = { true }) {
        activity.findViewById<View>(id).performClick(); idle(done)
    }
}
