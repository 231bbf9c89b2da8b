package jobs.auth

import android.content.Intent
import app.constants2.BundleKey
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.login.view.LoginDialogActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ReloginJobTest {
    private lateinit var server: VendorServer

    @Before fun setUp() { server = AuthSetup.start() }
    @After fun tearDown() = AuthSetup.stop(server)

    /** The dialog ErrorPresenter opens on an invalid session logs in again and closes. */
    @Test fun reloginClosesDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginDialogActivity::class.java)
            .putExtra(BundleKey.MESSAGE.value, "Session expired")
        val activity = Robolectric.buildActivity(LoginDialogActivity::class.java, intent).setup().get()
        AuthSetup.idle()
        AuthSetup.type(activity, R.id.txtUsername, "demo")
        AuthSetup.type(activity, R.id.edtPassword, "demo1234")
        AuthSetup.click(activity, R.id.btnLogin) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(server.state().sessions.values.any { it.username == "demo" })
    }
}
