package jobs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture
import u8.d_2

/** The receipt after a sale, in this (app-store) build: shared, not printed from the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ReceiptJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun tearDown() { fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @Test fun shareTheReceipt() {
        // a paired printer: the app-store build sends it nothing from the receipt screen
        val bt = BluetoothAdapter.getDefaultAdapter()
        val printer = bt.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("BlueTooth Printer"); shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(bt).setBondedDevices(setOf(printer))
        d_2.outputFile(printer.address).delete()

        val a = MainScreenDriver.main()
        val root = a.window.decorView
        MainScreenDriver.clickText(root, "Bills"); MainScreenDriver.clickText(root, "Electricity")
        MainScreenDriver.fill(root, "12345678901", "100"); MainScreenDriver.clickText(root, "Submit")
        root.findViewById<View>(R.id.btnConfirmationPositive).performClick(); MainScreenDriver.idle()
        assertEquals("PrintDocumentFragment", a.router.backstack.last().controller.javaClass.simpleName)
        val receipt = root.findViewById<android.widget.TextView>(R.id.txtDocument).text.toString()
        assertTrue(receipt, receipt.contains("Meter number: 12345678901"))
        assertEquals(View.GONE, root.findViewById<View>(R.id.btnPrint).visibility)

        root.findViewById<View>(R.id.btnShare).performClick(); MainScreenDriver.idle()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(receipt, share.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(d_2.outputFile(printer.address).exists())

        // Done: without auto-logout (off in app-store builds) the user stays logged in (the drawer opens)
        root.findViewById<View>(R.id.btnClose).performClick(); MainScreenDriver.idle()
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
