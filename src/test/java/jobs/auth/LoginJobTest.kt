package jobs.auth

import android.widget.EditText
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class LoginJobTest {
    private lateinit var server: VendorServer

    @Before fun setUp() { server = AuthSetup.start() }
    @After fun tearDown() = AuthSetup.stop(server)

    /** Username + password on the login screen -> session on the server -> MainActivity. */
    @Test fun loginOpensMain() {
        // The one-time tip page after a first ZAR login has been seen.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit().putBoolean("speechBubble", false).commit()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        AuthSetup.idle()
        AuthSetup.type(activity, R.id.txtUsername, "demo")
        AuthSetup.type(activity, R.id.edtPassword, "demo1234")
        AuthSetup.click(activity, R.id.btnLogin) { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(server.state().sessions.values.any { it.username == "demo" })
    }

    /** Rules the log in rests on: a password under 4 characters sends nothing; a wrong password is refused and stays on the login screen. */
    @Test fun shortOrWrongPasswordStaysOnLogin() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        AuthSetup.idle()
        AuthSetup.type(activity, R.id.txtUsername, "demo")
        AuthSetup.type(activity, R.id.edtPassword, "123")
        AuthSetup.click(activity, R.id.btnLogin)
        assertTrue(server.state().sessions.isEmpty())
        AuthSetup.type(activity, R.id.edtPassword, "wrong-pass")
        AuthSetup.click(activity, R.id.btnLogin) { server.state().getAccount("demo").failedLogins > 0 }
        AuthSetup.idle()
        assertEquals(1, server.state().getAccount("demo").failedLogins)
        assertTrue(server.state().sessions.isEmpty())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
