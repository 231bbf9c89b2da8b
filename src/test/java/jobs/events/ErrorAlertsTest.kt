package jobs.events

import android.Manifest
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.common.UndeliverableErrorHandler
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.VendorServer
import java.io.IOException

/** Server refusals and network failures on a screen become alerts; the Rx undeliverable-error rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ErrorAlertsTest {
    private lateinit var server: VendorServer

    @Before fun setUp() {
        server = ServerAndWorkSetup.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    @After fun tearDown() = ServerAndWorkSetup.stop(server)

    private fun login(password: String): android.app.Dialog? {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        ServerAndWorkSetup.idle()
        ServerAndWorkSetup.type(activity, R.id.txtUsername, "demo")
        ServerAndWorkSetup.type(activity, R.id.edtPassword, password)
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()
        ServerAndWorkSetup.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun android.app.Dialog.text(): String =
        (ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message?.toString() })
            ?: findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""

    /** A refused login (wrong password) shows the server's message in an alert. */
    @Test fun refusedLoginShowsServerMessage() {
        val dialog = login("wrong-one")
        assertTrue(dialog!!.isShowing)
        assertEquals("Wrong username or password", dialog.text())
    }

    /** With the server gone, the network failure shows the app's socket text. */
    @Test fun networkFailureShowsSocketAlert() {
        server.stop()
        val dialog = login("demo1234")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertTrue(dialog!!.text() in listOf(app.getString(R.string.exception_socket), app.getString(R.string.exception_socket_timeout)))
    }

    /** Network failures are swallowed; programming errors go to the thread's uncaught handler. */
    @Test fun undeliverableErrorRules() {
        var caught: Throwable? = null
        val old = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught = e }
        try {
            UndeliverableErrorHandler().accept(RuntimeException(IOException("gone")))
            assertNull(caught)
            val bug = IllegalStateException("bug")
            UndeliverableErrorHandler().accept(RuntimeException(bug))
            assertEquals(bug, caught)
        } finally { Thread.currentThread().uncaughtExceptionHandler = old }
    }
}
