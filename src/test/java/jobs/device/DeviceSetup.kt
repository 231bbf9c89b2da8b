package jobs.device

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import app.core.AppConfig
import app.preferences.PreferenceKey
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.VendorServer

/** Shared set-up for the device/printing job tests: replacement server, the app's sub-domain setting, Rx on the test thread. */
object DeviceSetup {
    fun start(server: VendorServer = VendorServer.start(0)): VendorServer {
        session.forgetSnackbars()
        prefs().edit().putString(PreferenceKey.SUB_DOMAIN.value, server.subDomain())
            .putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        AppConfig.setSubDomain(server.subDomain())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        return server
    }

    fun stop(server: VendorServer) {
        server.stop(); RxJavaPlugins.reset(); RxAndroidPlugins.reset()
    }

    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)

    // The app's schedulers are built with the application, before the test's handlers: calls may run on io threads.
    fun idle() = jobs.dashboard.MainScreenDriver.idle()

    /** Types into an EditText, or the first EditText inside a compound field. */
    fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    fun typeIn(field: View, text: String) {
        var v: View = field
        while (v !is android.widget.EditText) v = (v as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }
            .first { it is android.widget.EditText || (it is android.view.ViewGroup && it.hasEdit()) } }
        v.setText(text)
    }

    private fun View.hasEdit(): Boolean = this is android.widget.EditText ||
        (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasEdit() })

    fun click(activity: Activity, id: Int) { activity.findViewById<View>(id).performClick(); idle() }
}
