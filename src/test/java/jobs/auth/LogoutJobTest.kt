package jobs.auth

import android.content.Context
import android.view.View
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.util.autologout.observers.AutoLogoutObserver
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class LogoutJobTest {
    private lateinit var fixture: VendorFixture

    @Before fun setUp() { fixture = VendorFixture(); AuthSetup.start(fixture.server) }
    @After fun tearDown() = AuthSetup.stop(fixture.server)

    /** Back in the foreground after MainActivity, the app logs out to the login form, although a session is stored. */
    @Test fun foregroundAfterMainLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesSessionStore(app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE))
            .setSession(fixture.login().sessionData).blockingAwait()
        auth3.LogoutHelper.setEnabled(true) // as the multi-logon operator screen sets it (static state outlives earlier tests)
        val observer = AutoLogoutObserver(app)
        observer.onActivityResumed(Robolectric.buildActivity(MainActivity::class.java).get())
        observer.onStart(androidx.lifecycle.ProcessLifecycleOwner.get())
        val logout = shadowOf(app).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, logout.component!!.className)
        assertTrue(logout.getBooleanExtra("HAS_LOGGED_OUT", false))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, logout).setup().get()
        AuthSetup.idle()
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.btnLogin).visibility)
        assertNull(shadowOf(auth).nextStartedActivity)
    }
}
