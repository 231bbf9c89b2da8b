package jobs.rest

import android.view.View
import android.widget.TextView
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import session.VendorFixture

/** The linked wallets (Wallet > Linked Wallets) and pulling funds from one into the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class WalletJobTest {
    private lateinit var fx: VendorFixture

    @Before fun start() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun stop() { fx.stop(); io.reactivex.plugins.RxJavaPlugins.reset(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    private fun branch() = fx.server.state().getAccountByNumber("1000002").balance.toPlainString()

    /** Opens the linked wallets and the pull-funds dialog of the first one, fills it and submits. */
    private fun pull(a: MainActivity, amount: String, password: String) {
        val root = a.window.decorView
        MainScreenDriver.clickText(root, "Wallet"); MainScreenDriver.clickText(root, "Linked Wallets")
        assertTrue(MainScreenDriver.texts(root).containsAll(listOf("1000002", "Sipho Branch", "R 120.00")))
        root.findViewById<View>(R.id.expandQuickOptionMenu).performClick(); MainScreenDriver.idle()
        MainScreenDriver.clickText(root, "Pull funds")
        assertEquals("1000002", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.accountNumValue).text.toString())
        submit(amount, password)
    }

    private fun submit(amount: String, password: String) {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<TextView>(R.id.amountInputField).text = amount
        d.findViewById<TextView>(R.id.edtPassword).text = password
        d.findViewById<View>(R.id.submitButton).performClick(); MainScreenDriver.idle()
    }

    @Test fun pullingFundsMovesThemFromTheLinkedWalletAndShowsTheSuccessScreen() {
        val a = MainScreenDriver.main()
        pull(a, "50", "demo1234")
        assertEquals("MultistoreSucceededFragment", a.router.backstack.last().controller.javaClass.simpleName)
        assertEquals("550.00 70.00", MainScreenDriver.balance(fx).toPlainString() + " " + branch())
        assertTrue(MainScreenDriver.texts(a.window.decorView).contains("R 550.00"))
        MainScreenDriver.clickText(a.window.decorView, "Done")
        assertEquals("TelbeVelFragment", a.router.backstack.last().controller.javaClass.simpleName)
    }

    @Test fun aWrongPasswordIsRefusedAndAnEmptyOneSendsNothing() {
        val a = MainScreenDriver.main()
        pull(a, "50", "")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        submit("50", "wrong")
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Wrong PIN", shadowOf(alert).message.toString())
        assertEquals("500.00 120.00", MainScreenDriver.balance(fx).toPlainString() + " " + branch())
    }

    /** The amount takes two decimals at most, whether typed or pasted whole: three are refused and send nothing. */
    @Test fun theAmountTakesTwoDecimalsAtMost() {
        val a = MainScreenDriver.main()
        pull(a, "12.345", "demo1234")
        assertEquals("500.00 120.00", MainScreenDriver.balance(fx).toPlainString() + " " + branch())
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amountInputField).text.toString())
        submit("12.50", "demo1234")
        assertEquals("512.50 107.50", MainScreenDriver.balance(fx).toPlainString() + " " + branch())
    }
}
