package jobs.j9

import android.view.View
import net.galvalia.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import session.VendorFixture
import java.math.BigDecimal

/** Jobs 21-26 from MainActivity against the replacement server: browse, buy, confirm, answer a prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class DashboardJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); J9.login(fx) }
    @After fun tearDown() { fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    /** 21, 23, 24: the dashboard lists the catalogue; an airtime sale through its form debits the account and shows the receipt. */
    @Test fun buyAirtimeThroughItsForm() {
        val activity = J9.main()
        val root = activity.window.decorView
        assertTrue(J9.texts(root).toString(), J9.texts(root).containsAll(listOf("Favourites", "All", "Operators", "Airtime", "Bills")))
        J9.clickText(root, "Airtime")
        J9.clickText(root, "Airtime Topup")
        J9.fill(root, "0821234567", "2.50")
        J9.clickText(root, "Submit")
        // the form sends the amount in cents (250); the server debits R 2.50
        assertEquals(BigDecimal("497.50"), J9.balance(fx))
        assertTrue(J9.texts(root).toString(), J9.texts(root).any { it.contains("Cell number: 0821234567") })
        // The receipt has no alert over it; the form opened again offers the number it remembered.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        activity.onBackPressed(); activity.onBackPressed(); J9.idle()
        J9.clickText(root, "Airtime Topup")
        root.findViewById<View>(R.id.dropdown_menu).performClick()
        assertEquals("0821234567", ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).title.toString())
    }

    /** 25: a product that asks for confirmation is paid only when confirmed. */
    @Test fun confirmElectricity() {
        val root = J9.main().window.decorView
        J9.clickText(root, "Bills")
        J9.clickText(root, "Electricity")
        J9.fill(root, "12345678901", "100")
        J9.clickText(root, "Submit")
        assertTrue(J9.texts(root).contains("Pay R 100.00 for Electricity, Meter number 12345678901?"))
        assertEquals(BigDecimal("500.00"), J9.balance(fx))
        root.findViewById<android.view.View>(net.galvalia.phoenix.R.id.btnConfirmationPositive).performClick(); J9.idle()
        assertEquals(BigDecimal("400.00"), J9.balance(fx))
        // The confirmation's "Loading" dialog goes with its screen.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertTrue(J9.texts(root).toString(), J9.texts(root).any { it.contains("Meter number: 12345678901") })
    }

    /** 26: a parameterless product runs at once and the server's question is answered on the submit screen. */
    @Test fun answerAPrompt() {
        val root = J9.main().window.decorView
        J9.clickText(root, "Bills")
        J9.clickText(root, "Account Payment")
        assertTrue(J9.texts(root).contains("Enter the account number"))
        J9.fill(root, "123456")
        J9.clickText(root, "Submit")
        assertTrue(J9.texts(root).contains("Choose the amount"))
        J9.clickText(root, "100.00")
        J9.clickText(root, "Submit")
        assertEquals(BigDecimal("400.00"), J9.balance(fx))
        assertTrue(J9.texts(root).toString(), J9.texts(root).any { it.contains("Account: 123456") || it.contains("Metro Water") })
    }
}
