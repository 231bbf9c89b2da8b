package jobs.j12

import android.app.Activity
import binding.ScanResults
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

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ScanJobTest {
    /** Job 49: the scanner's close button ends with RESULT_OK and the cancel text in QR_Data (what the caller writes into the field). */
    @Test fun closeReturnsCancelText() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        J12.click(activity, R.id.close_button)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ScanResults.CANCELLED, shadowOf(activity).resultIntent.getStringExtra(ScanActivity.resultExtraKey))
    }
}
