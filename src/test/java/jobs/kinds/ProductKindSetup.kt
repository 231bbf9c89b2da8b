package jobs.kinds

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.VendorFixture

/** Shared set-up for the product-kind jobs: trampolined Rx, a stored session, MainActivity, the server's products. */
object ProductKindSetup {
    fun start(fx: VendorFixture) {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        prefs.edit().putString(PreferenceKey.SUB_DOMAIN.value, fx.server.subDomain()).putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        PreferencesSessionStore(prefs).apply { setSession(fx.login().sessionData).blockingAwait(); setUsername("demo").blockingAwait() }
    }

    fun stop(fx: VendorFixture) { fx.stop(); RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** MainActivity opened by a link, as the login hands a launching link on. */
    fun mainWith(link: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get().also { idle() }

    fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    // The app's schedulers are built with the application, before the test's handlers: calls may run on io threads.
    fun idle() = jobs.dashboard.MainScreenDriver.idle()

    fun MainActivity.top(): View = router.backstack.last().controller.view!!

    fun product(id: Long, method: String, value: Double, name: String) =
        Product(id, "", method, 1, value, 1, "CellCo", name, "", true, false, emptyList(), null)

    /** The account's balance as the server holds it (the server keeps it package-private). */
    fun balance(fx: VendorFixture, user: String): java.math.BigDecimal {
        val account = fx.server.state().accounts[user]!!
        return account.javaClass.getDeclaredField("balance").apply { isAccessible = true }.get(account) as java.math.BigDecimal
    }
}
