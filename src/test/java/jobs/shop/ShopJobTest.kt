package jobs.shop

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import java.time.Duration
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture

/** From MainActivity against the replacement server: the drawer's balance, favourites, the pay button, the partner app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ShopJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun tearDown() { fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset(); auth3.LogoutHelper.consumeLoggedOut() }

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)

    /** The drawer header's lines (user, account, balance). */
    private fun drawerTexts(a: MainActivity): List<String> {
        val header = a.navigationView.getHeaderView(0) as ViewGroup
        return (0 until header.childCount).map { (header.getChildAt(it) as TextView).text.toString() }
    }

    /** After a sale through its form the drawer shows the balance the server now holds. */
    @Test fun theDrawerFollowsTheBalance() {
        val a = MainScreenDriver.main(); val root = a.window.decorView
        val before = MainScreenDriver.balance(fx)
        assertEquals("R " + before.toPlainString(), drawerTexts(a)[2])
        MainScreenDriver.clickText(root, "Airtime")
        MainScreenDriver.clickText(root, "Airtime Topup")
        MainScreenDriver.fill(root, "0821234567", "2")
        MainScreenDriver.clickText(root, "Submit")
        val after = MainScreenDriver.balance(fx)
        assertTrue(after < before)
        assertEquals("R " + after.toPlainString(), drawerTexts(a)[2])
    }

    private fun row(root: View, name: String): View {
        var v: View? = MainScreenDriver.find(root) { it.id == R.id.txtDescription && it.isShown && (it as TextView).text.toString() == name }
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v ?: throw AssertionError("no '$name' in " + MainScreenDriver.texts(root))
    }

    private fun star(root: View, name: String) { row(root, name).findViewById<View>(R.id.chkFavourite).performClick(); MainScreenDriver.idle() }

    private fun favourites(root: View): List<String> {
        val list = MainScreenDriver.find(root) { it is RecyclerView && it.isShown && it.id == R.id.lstFavourites } as RecyclerView
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<View>(R.id.txtDescription) as TextView).text.toString() }
    }

    /** A long press on one favourite, then a drag onto the one to its left, as ItemTouchHelper reads the touches. */
    private fun drag(root: View, from: String, to: String) {
        val list = MainScreenDriver.find(root) { it is RecyclerView && it.isShown && it.id == R.id.lstFavourites } as RecyclerView
        val a = row(root, from); val b = row(root, to)
        val x0 = a.left + a.width / 2f; val y0 = a.top + a.height / 2f
        val x1 = b.left + 1f; val y1 = b.top + b.height / 2f // past the target's near edge, where ItemTouchHelper drops
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        for (i in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0))
        MainScreenDriver.idle()
    }

    private fun storeSession(user: String, password: String) {
        PreferencesSessionStore(prefs).setSession(fx.login(user, password).sessionData).blockingAwait()
    }

    /** Products starred in the catalogue are the account's favourites: reordered by dragging, deleted, kept, and a tap opens the product. */
    @Test fun keepFavourites() {
        val root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Airtime")
        star(root, "Airtime Topup")
        MainScreenDriver.clickText(root, "Favourites")
        MainScreenDriver.clickText(root, "All")
        MainScreenDriver.clickText(root, "Bills")
        star(root, "Electricity")
        MainScreenDriver.clickText(root, "Favourites")
        assertEquals(listOf("Airtime Topup", "Electricity"), favourites(root))
        drag(root, "Electricity", "Airtime Topup")
        assertEquals(listOf("Electricity", "Airtime Topup"), favourites(root))
        row(root, "Airtime Topup").findViewById<View>(R.id.btnDelete).performClick(); MainScreenDriver.idle()
        val again = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(again, "Favourites")
        assertEquals(listOf("Electricity"), favourites(again))
        MainScreenDriver.clickText(again, "Electricity")
        MainScreenDriver.fill(again, "12345678901", "100")
        MainScreenDriver.clickText(again, "Submit")
        assertTrue(MainScreenDriver.texts(again).toString(), MainScreenDriver.texts(again).contains("Pay R 100.00 for Electricity, Meter number 12345678901?"))
    }

    /** Favourites are kept per account: another account has none; back on the first, its star is ticked and unticking removes it. */
    @Test fun favouritesArePerAccount() {
        var root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Airtime")
        star(root, "Airtime Topup")
        storeSession("branch", "branch1234")
        root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Favourites")
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).contains(app.getString(R.string.dashboard_favourite_no_results)))
        storeSession("demo", "demo1234")
        root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "All")
        MainScreenDriver.clickText(root, "Airtime")
        assertTrue(row(root, "Airtime Topup").findViewById<CheckBox>(R.id.chkFavourite).isChecked)
        star(root, "Airtime Topup")
        MainScreenDriver.clickText(root, "Favourites")
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).contains(app.getString(R.string.dashboard_favourite_no_results)))
    }

    /** A catalogue row bound again to another product, as scrolling recycles rows, stars or unstars nothing. */
    @Test fun aRecycledRowChangesNoFavourite() {
        val root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Lotto")
        star(root, "Powerball")
        val list = row(root, "Powerball").parent as RecyclerView
        val adapter = list.adapter as app.productlist.ProductListAdapter
        val changes = io.reactivex.Flowable.merge(adapter.favouriteSelectedClicks, adapter.favouriteDeselectedClicks).test()
        val starred = list.getChildViewHolder(row(root, "Powerball"))
        val starredAt = starred.bindingAdapterPosition
        adapter.onBindViewHolder(starred, list.getChildViewHolder(row(root, "Zambia Lotto")).bindingAdapterPosition)
        adapter.onBindViewHolder(starred, starredAt)
        changes.assertNoValues()
    }

    /** Makes a package launchable, as when the user has installed it. */
    private fun install(pkg: String) {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), info)
    }

    /** The pay switch on and the credentials the login keeps (account number, encrypted password). */
    private fun payReady() {
        prefs.edit().putBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, true).commit()
        val store = PreferencesSessionStore(prefs)
        store.setAccountNumber("1000001").blockingAwait()
        store.saveCredentials(app, "demo1234", "1000001").blockingAwait()
    }

    /** With the pay switch on, the catalogue's pay button logs out and opens the installed pay app with the account. */
    @Test fun payButtonOpensThePayApp() {
        payReady(); install("net.galvalia.chimera")
        val a = MainScreenDriver.main()
        val fab = a.findViewById<View>(R.id.zalroFenFab)
        assertTrue(fab.isShown)
        fab.performClick(); MainScreenDriver.idle()
        val pay = shadowOf(a).nextStartedActivity
        assertEquals("net.galvalia.chimera", pay.`package`)
        assertEquals("1000001", pay.getStringExtra("username"))
        assertEquals("demo1234", String(security.PrefsCipher.decrypt(app, pay.getByteArrayExtra("password")!!, "1000001", "")))
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The pay button is hidden while the pay switch is off; with the app missing the user is told so and stays logged in. */
    @Test fun payButtonRules() {
        assertFalse(MainScreenDriver.main().findViewById<View>(R.id.zalroFenFab).isShown)
        payReady()
        val a = MainScreenDriver.main()
        a.findViewById<View>(R.id.zalroFenFab).performClick(); MainScreenDriver.idle()
        assertTrue(MainScreenDriver.texts(a.window.decorView).contains(app.getString(R.string.galvalia_pay_error_message)))
        assertNull(shadowOf(a).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The partner product opens the installed Spaka Rewards app with the account's details. */
    @Test fun partnerAppOpens() {
        install("com.spaka.rewards")
        val a = MainScreenDriver.main(); val root = a.window.decorView
        MainScreenDriver.clickText(root, "Wallet")
        MainScreenDriver.clickText(root, "Spaka Rewards")
        val open = shadowOf(a).nextStartedActivity
        assertEquals("com.spaka.rewards", open.`package`)
        assertEquals("kazangrewards", open.data!!.scheme)
        assertEquals("Thandi", open.data!!.getQueryParameter("firstName"))
        assertEquals("1000001", open.data!!.getQueryParameter("walletId"))
    }

    /** Without the app the user reads the server's error message and nothing opens. */
    @Test fun partnerAppMissing() {
        val a = MainScreenDriver.main(); val root = a.window.decorView
        MainScreenDriver.clickText(root, "Wallet")
        MainScreenDriver.clickText(root, "Spaka Rewards")
        assertTrue(jobs.dashboard.MainScreenDriver.find(root) { it is android.widget.TextView && it.text.toString() == "Install Spaka Rewards to see your rewards." } != null /* a snackbar, maybe still animating in */)
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
