package jobs.dashboard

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

/** From MainActivity against the replacement server: browse, buy, confirm, answer a prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class DashboardJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun tearDown() { fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    /** The dashboard lists the catalogue; an airtime sale through its form debits the account and shows the receipt. */
    @Test fun buyAirtimeThroughItsForm() {
        val activity = MainScreenDriver.main()
        val root = activity.window.decorView
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).containsAll(listOf("Favourites", "All", "Operators", "Airtime", "Bills")))
        MainScreenDriver.clickText(root, "Airtime")
        MainScreenDriver.clickText(root, "Airtime Topup")
        MainScreenDriver.fill(root, "0821234567", "2.50")
        MainScreenDriver.clickText(root, "Submit")
        // the form sends the amount in cents (250); the server debits R 2.50
        assertEquals(BigDecimal("497.50"), MainScreenDriver.balance(fx))
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).any { it.contains("Cell number: 0821234567") })
        // The receipt has no alert over it; the form opened again offers the number it remembered.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        activity.onBackPressed(); activity.onBackPressed(); MainScreenDriver.idle()
        MainScreenDriver.clickText(root, "Airtime Topup")
        root.findViewById<View>(R.id.dropdown_menu).performClick()
        assertEquals("0821234567", ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).title.toString())
    }

    /** A product that asks for confirmation is paid only when confirmed. */
    @Test fun confirmElectricity() {
        val root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Bills")
        MainScreenDriver.clickText(root, "Electricity")
        MainScreenDriver.fill(root, "12345678901", "100")
        MainScreenDriver.clickText(root, "Submit")
        assertTrue(MainScreenDriver.texts(root).contains("Pay R 100.00 for Electricity, Meter number 12345678901?"))
        assertEquals(BigDecimal("500.00"), MainScreenDriver.balance(fx))
        root.findViewById<android.view.View>(net.galvalia.phoenix.R.id.btnConfirmationPositive).performClick(); MainScreenDriver.idle()
        assertEquals(BigDecimal("400.00"), MainScreenDriver.balance(fx))
        // The confirmation's "Loading" dialog goes with its screen.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).any { it.contains("Meter number: 12345678901") })
    }

    /** A parameterless product runs at once and the server's question is answered on the submit screen. */
    @Test fun answerAPrompt() {
        val root = MainScreenDriver.main().window.decorView
        MainScreenDriver.clickText(root, "Bills")
        MainScreenDriver.clickText(root, "Account Payment")
        assertTrue(MainScreenDriver.texts(root).contains("Enter the account number"))
        MainScreenDriver.fill(root, "123456")
        MainScreenDriver.clickText(root, "Submit")
        assertTrue(MainScreenDriver.texts(root).contains("Choose the amount"))
        MainScreenDriver.clickText(root, "100.00")
        MainScreenDriver.clickText(root, "Submit")
        assertEquals(BigDecimal("400.00"), MainScreenDriver.balance(fx))
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).any { it.contains("Account: 123456") || it.contains("Metro Water") })
    }
}
