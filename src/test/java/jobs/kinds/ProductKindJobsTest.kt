package jobs.kinds

import android.net.Uri
import android.view.View
import java.util.Base64
import android.widget.TextView
import app.screen.createPriceScreen
import java.math.BigDecimal
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import jobs.kinds.ProductKindSetup.top
import net.galvalia.phoenix.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.VendorFixture

/** The product kinds from MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ProductKindJobsTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); ProductKindSetup.start(fx) }
    @After fun tearDown() = ProductKindSetup.stop(fx)

    @Test fun bulkVouchers() {
        val a = ProductKindSetup.main()
        a.router.pushController(createPriceScreen(ProductKindSetup.product(2, "buyVoucher", 10.0, "Data Voucher R10")))
        ProductKindSetup.idle()
        val v = a.top()
        v.findViewById<DiscreteSeekBar>(R.id.sliderVoucherCount).progress = 3
        assertEquals("3", v.findViewById<TextView>(R.id.txtVoucherCount).text.toString())
        v.findViewById<View>(R.id.btnSubmit).performClick()
        ProductKindSetup.idle()
        // the documents screen opens over the voucher screen, which shows the summary of 3 of 3
        assertEquals("PrintDocumentFragment", a.router.backstack.last().controller.javaClass.simpleName)
        assertEquals("3", v.findViewById<TextView>(R.id.txtVouchersRequested).text.toString())
        assertEquals("3", v.findViewById<TextView>(R.id.txtVouchersSuccessful).text.toString())
        assertEquals(BigDecimal("470.00"), ProductKindSetup.balance(fx, "demo"))
    }

    @Test fun payMeLink() {
        val json = """{"i":"1","d":"Airtime for Thandi","p":[{"1":"0821234567","2":"15"}]}"""
        val a = ProductKindSetup.mainWith("https://cdn.paylink.example/pay?value=" + Uri.encode(Base64.getEncoder().encodeToString(json.toByteArray())))
        // the link opens the product's form with every input filled from the link, the last one too
        assertEquals("ProductFragment", a.router.backstack.last().controller.javaClass.simpleName)
        val inputs = ProductKindSetup.texts(a.top())
        assertTrue(inputs.toString(), inputs.containsAll(listOf("Cell number", "0821234567", "Amount", "15")))
    }

    @Test fun payMeLinkThatIsNoProduct() {
        ProductKindSetup.mainWith("https://cdn.paylink.example/pay?value=" + Uri.encode(Base64.getEncoder().encodeToString("{}".toByteArray())))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
    }
}
