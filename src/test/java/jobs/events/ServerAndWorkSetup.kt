package jobs.events

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.core.AppConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.VendorServer

/** Shared set-up for the alert, event log and push tests: the replacement server as the app's sub-domain, Rx and WorkManager on the test thread. */
object ServerAndWorkSetup {
    /** The same set-up as the device tests'. */
    fun start(): VendorServer = jobs.device.DeviceSetup.start()

    /** WorkManager as androidx.startup would set it up (Robolectric runs no providers). */
    fun work(): WorkManager {
        val app = RuntimeEnvironment.getApplication()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        return WorkManager.getInstance(app)
    }

    fun stop(server: VendorServer) = jobs.device.DeviceSetup.stop(server)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds or ~10 s pass (work that runs on other threads). */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) { idle(); if (done()) return true; Thread.sleep(50) }
        return done()
    }

    fun type(activity: android.app.Activity, id: Int, text: String) {
        val v = activity.findViewById<android.view.View>(id)
        (v as? android.widget.EditText ?: v.findEdit())!!.setText(text)
    }

    private fun android.view.View.findEdit(): android.widget.EditText? = when (this) {
        is android.widget.EditText -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findEdit() }.firstOrNull()
        else -> null
    }

    /** The app's AuthApi (RepositoryModule's RetrofitAuthRepository) over Retrofit to the replacement server. */
    fun authApi(): auth.AuthApi = data.remote.auth.RetrofitAuthRepository(retrofit2.Retrofit.Builder().baseUrl(AppConfig.getBaseUrl())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build()
        .create(net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService::class.java))
}
