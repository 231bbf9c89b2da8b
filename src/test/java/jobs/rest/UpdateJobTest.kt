package jobs.rest

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.login2.LoginPresenterImpl
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import jobs.events.ServerAndWorkSetup
import login.LoginFragment
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.VendorServer

/**
 * A login answer naming an update URL. This build is the app-store variant, whose login never offers the
 * update (LoginPresenterImpl.subscribeLogin); the test starts where the other variants branch, with showFirmwareUpdate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class UpdateJobTest {
    private lateinit var server: VendorServer
    private lateinit var http: HttpServer
    private val apk = ByteArray(4096) { (it * 7).toByte() }

    @Before fun start() {
        server = ServerAndWorkSetup.start()
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/apk/phoenix-6.5.13.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
        http.start()
    }
    @After fun stop() { http.stop(0); ServerAndWorkSetup.stop(server) }

    private fun offer(installs: Boolean, path: String = "/apk/phoenix-6.5.13.apk"): AuthActivity {
        val a = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        ServerAndWorkSetup.idle()
        shadowOf(a.packageManager).setCanRequestPackageInstalls(installs)
        val answer = Gson().fromJson("""{"response_code":"0","response_message":"Version 6.5.13 is ready",
            "fw_update_url":"http://localhost:${http.address.port}$path"}""", LoginResponse::class.java)
        ((a.router.backstack.last().controller as LoginFragment).presenter as LoginPresenterImpl).showFirmwareUpdate(answer)
        ServerAndWorkSetup.idle()
        ok("Version 6.5.13 is ready")
        return a
    }

    /** Checks the shown alert's message and presses its OK. */
    private fun ok(message: String) {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, d.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); ServerAndWorkSetup.idle()
    }

    @Test fun theUpdateIsDownloadedAndHandedToTheInstaller() {
        val a = offer(installs = true)
        var started: Intent? = null
        assertTrue(ServerAndWorkSetup.waitFor { started = shadowOf(a).nextStartedActivity; started != null })
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        assertEquals("content://net.galvalia.phoenix.fileprovider/files/phoenix-6.5.13.apk", started!!.data.toString())
        assertArrayEquals(apk, File(a.filesDir, "phoenix-6.5.13.apk").readBytes())
    }

    @Test fun withoutInstallPermissionTheUserIsSentToTheSettings() {
        val a = offer(installs = false)
        ServerAndWorkSetup.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        ok(a.getString(net.galvalia.phoenix.R.string.message_dialog_allow_unknown_source))
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.action)
        assertEquals("package:" + a.packageName, started.data.toString())
    }
}
