package jobs.device

import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import server.VendorServer

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class DeviceJobTest {
    private lateinit var server: VendorServer
    @Before fun setUp() { server = DeviceSetup.start() }
    @After fun tearDown() = DeviceSetup.stop(server)

    /** Login menu "device status" opens the device screen; the echo test shows the server's answer. */
    @Test fun deviceStatusFromLoginMenu() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        DeviceSetup.idle()
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.device_status)
        DeviceSetup.idle()
        assertNotNull(activity.findViewById(R.id.switchProxyEnabled))
        // Echo test: type a message, send it, the dialog shows the server's answer and prints it.
        val field = DeviceSetup.find(activity.window.decorView) { it is net.galvalia.phoenix.common.widget.TextNumberToggleEditText }!!
        DeviceSetup.typeIn(field, "ping-42")
        val parent = field.parent as android.view.ViewGroup
        parent.getChildAt(parent.indexOfChild(field) + 1).performClick(); DeviceSetup.idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("Response: {\"message\":\"ping-42\"}"))
        val print = listOf(android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_POSITIVE)
            .map { dialog.getButton(it) }.first { it.text == activity.getString(R.string.device_dialog_print) }
        print.performClick(); DeviceSetup.idle()
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.toList()
        // This build's platform is the app store one (AppConfig.isAppStore()): the printer helper stays off, nothing is sent to it.
        assertTrue(started.toString(), started.isEmpty())
    }

    /** The echo input is required (@NotEmpty): an empty field sends nothing and opens no dialog. */
    @Test fun emptyEchoInputIsRefused() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        DeviceSetup.idle()
        shadowOf(activity).clickMenuItem(R.id.device_status); DeviceSetup.idle()
        val field = DeviceSetup.find(activity.window.decorView) { it is net.galvalia.phoenix.common.widget.TextNumberToggleEditText }!!
        val parent = field.parent as android.view.ViewGroup
        parent.getChildAt(parent.indexOfChild(field) + 1).performClick(); DeviceSetup.idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() !is androidx.appcompat.app.AlertDialog ||
            !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
