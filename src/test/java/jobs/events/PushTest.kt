package jobs.events

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.notifications.PushTokenUpdater
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.PushReceiver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import net.galvalia.phoenix.ui.main.NotificationDialogActivity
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
import org.robolectric.annotation.Config
import server.VendorServer

/** A push posts the notification and opens the pop-up, whose OK opens the app; the token reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoenixApplication::class)
class PushTest {
    private lateinit var server: VendorServer

    @Before fun setUp() { server = ServerAndWorkSetup.start() }
    @After fun tearDown() = ServerAndWorkSetup.stop(server)

    @Test fun pushShowsNotificationAndPopUpThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        PushReceiver().onReceive(app, Intent("pushy.me").putExtra("title", "Stock").putExtra("message", "New vouchers"))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(777)
        assertEquals("New vouchers", posted.extras.getString("android.text"))
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent)
        val popUp = shadowOf(app).nextStartedActivity
        assertEquals(NotificationDialogActivity::class.java.name, popUp.component!!.className)

        val dialog = Robolectric.buildActivity(NotificationDialogActivity::class.java, popUp).setup().get()
        assertEquals("Stock", dialog.findViewById<TextView>(R.id.txtNotificationTitle).text.toString())
        assertEquals("New vouchers", dialog.findViewById<TextView>(R.id.txtNotificationMessage).text.toString())
        dialog.findViewById<android.view.View>(R.id.btnNotificationOk).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(dialog).nextStartedActivity.component!!.className)
        assertTrue(dialog.isFinishing)
    }

    /** updateFCMToken: the device's push token is stored against the account. */
    @Test fun tokenIsSentToServer() {
        assertTrue(PushTokenUpdater.updateToken(ServerAndWorkSetup.authApi(), "1000001", "tok-123").isSuccess())
        assertEquals("tok-123", server.state().getPushTokens()["1000001"])
    }
}
