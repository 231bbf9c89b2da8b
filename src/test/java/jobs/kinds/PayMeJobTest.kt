package jobs.kinds

import android.widget.ImageView
import jobs.dashboard.MainScreenDriver
import jobs.kinds.ProductKindSetup.top
import net.galvalia.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.VendorFixture

/** A PayMe link and a PayMe QR code made from the product's answer; the link opens the filled form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class, qualifiers = "h1200dp") // the catalogue's last tile on screen
class PayMeJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); ProductKindSetup.start(fx) }
    @After fun tearDown() = ProductKindSetup.stop(fx)

    private fun make(name: String) = ProductKindSetup.main().also {
        val root = it.window.decorView
        MainScreenDriver.clickText(root, name); MainScreenDriver.fill(root, "0821234567", "15"); MainScreenDriver.clickText(root, "Submit")
    }

    @Test fun payMeLinkOpensTheFilledForm() {
        val text = ProductKindSetup.texts(make("PayMe Link").top()).joinToString("\n")
        val link = Regex("https://cdn\\.paylink\\.example/pay\\?value=\\S+").find(text)?.value ?: throw AssertionError(text)
        assertEquals(java.math.BigDecimal("500.00"), ProductKindSetup.balance(fx, "demo"))
        val form = ProductKindSetup.mainWith(link)
        assertEquals("ProductFragment", form.router.backstack.last().controller.javaClass.simpleName)
        val inputs = ProductKindSetup.texts(form.top())
        assertTrue(inputs.toString(), inputs.contains("0821234567") && inputs.any { it.startsWith("15") })
    }

    @Test fun payMeQrShowsTheCode() {
        val document = make("PayMe QR").top()
        assertNotNull(document.findViewById<ImageView>(R.id.imgDocument).drawable)
    }
}
