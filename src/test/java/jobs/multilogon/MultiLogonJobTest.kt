package jobs.multilogon

import android.content.Context
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import jobs.auth.AuthSetup
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.VendorServer

/** Multi-logon: the owner switches it on from the drawer's device screen; an operator tapped on the login screen's grid logs in with a new PIN, then with the PIN alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class MultiLogonJobTest {
    private lateinit var server: VendorServer
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)

    @Before fun setUp() {
        server = AuthSetup.start()
        // Answers reach the screens on the main looper, as in the app.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()) }
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit().putBoolean("speechBubble", false).commit() // the tip page was seen
    }

    // A snackbar still shown would hold Material's (static) snackbar queue for the next test; the multi-logon
    // login screen's process-wide logout flags (static) go back to a new process's, or later tests get the grid.
    @After fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10)); AuthSetup.stop(server)
        auth3.LogoutHelper.loggedIn = false; auth3.LogoutHelper.setEnabled(true)
    }

    /** The activities end after their message (a snackbar left current holds Material's static queue) has gone. */
    private fun end(vararg activities: ActivityController<*>) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        activities.forEach { it.pause().stop().destroy() }; AuthSetup.idle()
    }
    private fun has(c: ActivityController<*>, text: String) = MainScreenDriver.find(c.get().window.decorView) { it is TextView && it.text.toString() == text } != null
    private fun started(c: ActivityController<*>) = shadowOf(c.get()).peekNextStartedActivity() != null
    private fun main(from: ActivityController<*>): ActivityController<MainActivity> {
        val next = shadowOf(from.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { AuthSetup.idle() }
    }
    private fun shows(c: ActivityController<*>, text: String) = MainScreenDriver.idleUntil(80) { has(c, text) }

    /** The login screen's grid, as the app opens it with multi-logon on; [operator] tapped. */
    private fun pick(operator: String): ActivityController<AuthActivity> {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup()
        AuthSetup.idle { has(auth, operator) }
        MainScreenDriver.clickText(auth.get().window.decorView, operator)
        return auth
    }

    /** The app started again in a new process, as it restarts to apply multi-logon or after the device was off: its start logs the stored session out. */
    private fun restart() = (RuntimeEnvironment.getApplication() as net.galvalia.phoenix.PhoenixApplication).onCreate()

    private fun operatorSession() = PreferencesSessionStore(prefs).getSession().blockingFirst().let { it.loggedInOperator?.username to server.state().sessions[it.sessionUuid]?.operator }

    @Test fun ownerSwitchesItOnAndAnOperatorLogsInWithPin() {
        val login = Robolectric.buildActivity(AuthActivity::class.java).setup()
        AuthSetup.idle()
        AuthSetup.type(login.get(), R.id.txtUsername, "demo"); AuthSetup.type(login.get(), R.id.edtPassword, "demo1234")
        AuthSetup.click(login.get(), R.id.btnLogin) { started(login) }
        val owner = main(login); end(login)
        owner.get().navigationView.menu.performIdentifierAction(R.id.drawer_item_device, 0); AuthSetup.idle()
        val multiLogon = owner.get().findViewById<CompoundButton>(R.id.switchMultiLogonEnabled)!!
        assertTrue(multiLogon.isShown)
        multiLogon.performClick(); AuthSetup.idle()
        assertTrue(prefs.getBoolean(PreferenceKey.MULTI_LOGON_ENABLED.value, false))
        // The app restarts to apply it (its dialog's answer ends the process).
        end(owner); restart()

        val first = pick("cashier1")
        val root = first.get().window.decorView
        MainScreenDriver.fill(root, "1111", "1", "2", "3", "4", "1", "2", "3", "4") // the operator's password, a new PIN and its repeat
        MainScreenDriver.clickText(root, first.get().getString(R.string.multi_login_button_create_pin)); AuthSetup.idle { started(first) }
        val cashier = main(first); end(first)
        assertEquals("cashier1" to "cashier1", operatorSession())
        end(cashier); restart()

        val next = pick("cashier1")
        assertTrue(MainScreenDriver.texts(next.get().window.decorView).contains(next.get().getString(R.string.multi_login_enter_pin)))
        MainScreenDriver.fill(next.get().window.decorView, "9", "9", "9", "9")
        assertTrue(shows(next, next.get().getString(R.string.multi_login_logged_incorrect_pin) + " 2 attempts left"))
        val sessions = server.state().sessions.size
        MainScreenDriver.fill(next.get().window.decorView, "1", "2", "3", "4"); AuthSetup.idle { started(next) }
        main(next); end(next)
        assertEquals(sessions + 1, server.state().sessions.size)
        assertEquals("cashier1" to "cashier1", operatorSession())
    }
}
