package jobs.kinds

import android.app.Activity
import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.EditText
import jobs.auth.AuthSetup
import jobs.kinds.ProductKindSetup.top
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.barcodescanner.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture

/** SIM codes and a manual USSD code from the login screen's menu, and a scanned QR into a product form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class DialAndScanJobsTest {
    private var server: server.VendorServer? = null

    @org.junit.After fun tearDown() { server?.let { AuthSetup.stop(it) } }

    private fun login(carrier: String): AuthActivity {
        val tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        shadowOf(tm).setNetworkOperatorName(carrier)
        server = AuthSetup.start()
        return Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { AuthSetup.idle() }
    }

    private fun AuthActivity.menu(id: Int) { shadowOf(this).clickMenuItem(id); AuthSetup.idle() }

    /** The number the last started call dials ('#' travels as %23), or null when nothing was dialled. */
    private fun AuthActivity.dialled(): String? = shadowOf(this).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_CALL }?.data?.toString()

    private fun AuthActivity.enter(field: Int, text: String) {
        findViewById<EditText>(field).setText(text); findViewById<android.view.View>(R.id.btn_dial).performClick(); AuthSetup.idle()
    }

    private fun AuthActivity.error(field: Int) =
        (findViewById<EditText>(field).parent.parent as com.google.android.material.textfield.TextInputLayout).error

    @Test fun simCodesDialledFromTheLoginMenu() {
        val a = login("CellCo")
        a.menu(R.id.sim_balance)
        assertEquals("tel:*135%23", a.dialled())
        a.menu(R.id.sim_number)
        assertEquals("tel:*135*8%23", a.dialled())
        // recharge opens the PIN screen: an empty PIN dials nothing, a PIN is dialled after the carrier's code
        a.menu(R.id.sim_recharge)
        a.enter(R.id.txt_recharge_pin, "")
        assertNull(a.dialled())
        assertTrue(a.error(R.id.txt_recharge_pin) != null)
        a.enter(R.id.txt_recharge_pin, "123456789")
        assertEquals("tel:*136*123456789%23", a.dialled())
    }

    @Test fun unknownCarrierDialsNothingAndAManualCodeIsDialled() {
        val a = login("Other Mobile")
        a.menu(R.id.sim_balance)
        assertNull(a.dialled())
        assertTrue(jobs.dashboard.MainScreenDriver.find(a.window.decorView) { it is android.widget.TextView && it.text.toString() == "No USSD code is known for this SIM's network" } != null /* a snackbar, maybe still animating in */)
        a.menu(R.id.manual_ussd)
        a.enter(R.id.txt_ussd_dial_code, "")
        assertNull(a.dialled())
        assertTrue(a.error(R.id.txt_ussd_dial_code) != null)
        a.enter(R.id.txt_ussd_dial_code, "*120*3#")
        assertEquals("tel:*120*3%23", a.dialled())
    }

    @Config(qualifiers = "h1200dp") // the catalogue's last tiles on screen
    @Test fun scannedQrOpensTheFilledProductForm() {
        val fx = VendorFixture(); ProductKindSetup.start(fx)
        try {
            val a = ProductKindSetup.main()
            fun scan(text: String) {
                jobs.dashboard.MainScreenDriver.clickText(a.window.decorView, "Scan a QR")
                val scanner = shadowOf(a).nextStartedActivityForResult
                assertEquals(ScanActivity::class.java.name, scanner.intent.component!!.className)
                shadowOf(a).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(ScanActivity.resultExtraKey, text)); ProductKindSetup.idle()
            }
            // an unreadable code and one naming no product close the scanner again
            scan("not a product"); assertEquals("DashboardFragment", a.router.backstack.last().controller.javaClass.simpleName)
            scan("""{"i":"99","d":"Nothing","p":[]}"""); assertEquals("DashboardFragment", a.router.backstack.last().controller.javaClass.simpleName)
            scan("""{"i":"1","d":"Airtime for Thandi","p":[{"1":"0821234567","2":"15"}]}""")
            assertEquals("ProductFragment", a.router.backstack.last().controller.javaClass.simpleName)
            val texts = ProductKindSetup.texts(a.top())
            assertTrue(texts.toString(), texts.containsAll(listOf("Cell number", "0821234567", "Amount", "15")))
        } finally { ProductKindSetup.stop(fx) }
    }
}
