package jobs.operators

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import operator.store.OperatorStore
import session.VendorFixture

/** Operator tasks driven from the screens of the activity that hosts them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class OperatorJobsTest {
    private lateinit var f: VendorFixture

    @Before fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) } // whatever an earlier test left
        f = VendorFixture()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        prefs.edit().putString(PreferenceKey.SUB_DOMAIN.value, f.server.subDomain()).putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        val store = PreferencesSessionStore(prefs)
        val login = f.login()
        store.setSession(login.sessionData).blockingAwait()
        store.setUsername("demo").blockingAwait()
        OperatorStore(store, prefs).saveOperators(login.operators, login.privileges).blockingAwait() // as the login screen does
    }

    @After fun stop() {
        f.stop(); RxJavaPlugins.reset(); RxAndroidPlugins.reset()
    }

    // The app's schedulers are built with the application, before the handlers above: calls may run on io threads.
    private fun idle() = jobs.dashboard.MainScreenDriver.idle()
    private fun MainActivity.top(): View = router.backstack.last().controller.view!!
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun rows(v: View): List<String> {
        val list = v.findViewById<RecyclerView>(R.id.lstOperators)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtUsername).text.toString() }
    }

    private fun MainActivity.addOperator(first: String, last: String, password: String) {
        top().findViewById<View>(R.id.btnAdd).performClick(); idle()
        val add = top()
        add.type(R.id.txtFirstName, first); add.type(R.id.txtLastName, last)
        add.type(R.id.edtPassword, password); add.type(R.id.txtConfirmPassword, password)
        add.findViewById<View>(R.id.btnAdd).performClick(); idle()
    }

    private fun row(v: View, username: String): View {
        rows(v)
        val list = v.findViewById<RecyclerView>(R.id.lstOperators)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtUsername).text == username }
    }

    private fun serverOperators() = f.server.state().getOperators("demo").associate { it.username to it.password }

    /** The owner adds two operators from the drawer's list, changes one's password and deletes the other. */
    @Test fun ownerAddsChangesAndDeletesOperators() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        a.navigationView.menu.performIdentifierAction(R.id.drawer_item_operators, 0); idle()
        assertEquals(listOf("cashier1", "viewer"), rows(a.top()))
        a.addOperator("Ann", "Lee", "5555")
        a.addOperator("Bob", "Kay", "6666")
        assertEquals(listOf("cashier1", "viewer", "ann.lee", "bob.kay"), rows(a.top()))
        assertEquals("6666", serverOperators()["bob.kay"])

        row(a.top(), "bob.kay").findViewById<View>(R.id.btnEdit).performClick(); idle()
        val edit = a.top()
        assertEquals("bob.kay", edit.findViewById<TextView>(R.id.txtUsername).text.toString())
        edit.type(R.id.txtOwnerPassword, "demo1234"); edit.type(R.id.edtPassword, "7777"); edit.type(R.id.txtConfirmPassword, "7777")
        edit.findViewById<View>(R.id.btnChangePassword).performClick(); idle()
        assertEquals("7777", serverOperators()["bob.kay"])

        row(a.top(), "ann.lee").findViewById<View>(R.id.btnDelete).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(listOf("cashier1", "viewer", "bob.kay"), rows(a.top()))
        assertEquals(setOf("cashier1", "viewer", "bob.kay"), serverOperators().keys)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun MainActivity.all(): List<View> {
        views(window.decorView).filterIsInstance<RecyclerView>().forEach { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
        return views(window.decorView).filter { it.isShown }
    }
    private fun MainActivity.clickRow(username: String) {
        var v: View = all().filterIsInstance<TextView>().first { it.text.toString() == username }
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick(); idle()
    }
    private fun MainActivity.view(id: Int): View = all().first { it.id == id }

    private fun texts(a: MainActivity) = a.all().filterIsInstance<TextView>().map { it.text.toString() }

    /** Opens the dashboard's operators tab, picks the operator and, when a password is given, logs in with it. */
    private fun MainActivity.pickAndLogIn(username: String, password: String?) {
        all().filterIsInstance<com.google.android.material.tabs.TabLayout>().first().getTabAt(2)!!.select(); idle()
        clickRow(username)
        if (password == null) return
        (view(R.id.edtPassword) as EditText).setText(password)
        view(R.id.btnLogin).performClick(); idle()
        jobs.dashboard.MainScreenDriver.idleUntil(12) { "Operator logged in." in texts(this) } // the answer may come late on a busy machine
    }

    /** The checks on adding an operator: a short password or a wrong confirmation is refused on its own field, and nothing reaches the server. */
    @Test fun addOperatorRefusesShortOrUnconfirmedPassword() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        a.navigationView.menu.performIdentifierAction(R.id.drawer_item_operators, 0); idle()
        a.addOperator("Cy", "Dee", "12")
        fun layoutError(id: Int) = (a.top().findViewById<View>(id) as com.google.android.material.textfield.TextInputLayout).error?.toString()
        assertEquals("Password must be at least 4 characters", layoutError(R.id.txtPasswordInputLayout))
        assertEquals(null, layoutError(R.id.txtLastNameInputLayout))
        val add = a.top()
        add.type(R.id.edtPassword, "5555"); add.type(R.id.txtConfirmPassword, "5556")
        add.findViewById<View>(R.id.btnAdd).performClick(); idle()
        assertEquals(a.getString(R.string.add_operator_validation_confirm_password), layoutError(R.id.txtConfirmPasswordInputLayout))
        assertEquals(setOf("cashier1", "viewer"), serverOperators().keys)
    }

    /** An operator picked on the dashboard's operators tab logs in (server), logs out, and logs in again locally by hash. */
    @Test fun operatorPicksLogsInAndOut() {
        val loggedIn = "Operator logged in."
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        a.pickAndLogIn("cashier1", "1111")
        assertTrue(loggedIn in texts(a))
        assertEquals("cashier1", PreferencesSessionStore(prefs).getSession().blockingFirst().loggedInOperator?.username)
        val hash = OperatorStore(PreferencesSessionStore(prefs), prefs).getOperators().blockingFirst().first { it.username == "cashier1" }.password
        assertTrue(hash.isNotEmpty() && hash != "1111")

        a.pickAndLogIn("cashier1", null) // a logged-in operator gets Logout
        a.view(R.id.btnLogout).performClick(); idle()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        idle()
        assertTrue(a.isFinishing)
        assertTrue(auth.router.backstack.last().controller is login.LoginFragment)

        f.stop() // from here only the stored hash can let the operator in
        val b = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        b.pickAndLogIn("cashier1", "1112")
        assertFalse(loggedIn in texts(b))
        b.pickAndLogIn("cashier1", "1111")
        assertTrue(loggedIn in texts(b))
    }
}
