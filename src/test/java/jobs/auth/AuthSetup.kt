package jobs.auth

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.AppConfig
import app.preferences.PreferenceKey
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.galvalia.phoenix.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.VendorServer

/** Shared set-up for the auth job tests: the replacement server, the app's own settings pointing at it, Rx on the test thread. */
object AuthSetup {
    fun start(server: VendorServer = VendorServer.start(0)): VendorServer {
        session.forgetSnackbars()
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE).edit()
            .putString(PreferenceKey.SUB_DOMAIN.value, server.subDomain())
            .putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        AppConfig.setSubDomain(server.subDomain())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        return server
    }

    fun stop(server: VendorServer) {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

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
