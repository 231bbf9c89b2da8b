package jobs.device

import android.app.Activity
import android.widget.EditText
import binding.ScanResults
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.barcodescanner.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ScanJobTest {
    /** The scanner's close button ends with RESULT_OK and the cancel text in QR_Data (which the form reads as a closed scanner). */
    @Test fun closeReturnsCancelText() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        DeviceSetup.click(activity, R.id.close_button)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ScanResults.CANCELLED, shadowOf(activity).resultIntent.getStringExtra(ScanActivity.resultExtraKey))
    }

    /** From a product form: closing the scanner over a filled field leaves the field's text. */
    @Test fun closingTheScannerKeepsTheField() {
        val fx = VendorFixture(); MainScreenDriver.login(fx)
        try {
            val a = MainScreenDriver.main(); val root = a.window.decorView
            MainScreenDriver.clickText(root, "Bills"); MainScreenDriver.clickText(root, "Electricity")
            MainScreenDriver.fill(root, "12345678901")
            val field = MainScreenDriver.find(root) { it is EditText && it.text.toString() == "12345678901" } as EditText
            field.requestFocus(); MainScreenDriver.idle()
            MainScreenDriver.find(root) { it.id == R.id.btnBarcodeScanner && it.isShown }!!.performClick()
            val started = shadowOf(a).nextStartedActivityForResult
            val scanner = Robolectric.buildActivity(ScanActivity::class.java, started.intent).setup()
            DeviceSetup.click(scanner.get(), R.id.close_button)
            shadowOf(a).receiveResult(started.intent, shadowOf(scanner.get()).resultCode, shadowOf(scanner.get()).resultIntent)
            scanner.pause().stop().destroy(); MainScreenDriver.idle()
            assertEquals("12345678901", field.text.toString())
        } finally { fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }
    }
}
