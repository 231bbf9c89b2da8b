package jobs.auth

import android.content.Context
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.VendorFixture

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ChangePasswordJobTest {
    private lateinit var fixture: VendorFixture

    @Before fun setUp() { fixture = VendorFixture(); AuthSetup.start(fixture.server) }
    @After fun tearDown() = AuthSetup.stop(fixture.server)

    /** Drawer "Change password" -> current, new, confirm -> the server holds the new password. */
    @Test fun changePasswordFromDrawer() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesSessionStore(app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE))
            .setSession(fixture.login().sessionData).blockingAwait()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AuthSetup.idle()
        val nav = generateSequence(listOf(main.window.decorView)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<com.google.android.material.navigation.NavigationView>().first()
        nav.menu.performIdentifierAction(R.id.drawer_item_change_password, 0)
        AuthSetup.idle()
        AuthSetup.type(main, R.id.txtCurrentPassword, "demo1234")
        AuthSetup.type(main, R.id.txtNewPassword, "newpass99")
        AuthSetup.type(main, R.id.txtConfirmNewPassword, "newpass99")
        AuthSetup.click(main, R.id.btnChangePassword) { fixture.server.state().getAccount("demo").password == "newpass99" }
        assertEquals("newpass99", fixture.server.state().getAccount("demo").password)
    }
}
