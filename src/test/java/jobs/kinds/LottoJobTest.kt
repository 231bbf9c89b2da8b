package jobs.kinds

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import session.VendorFixture

/** Lotto boards picked (numbers, bonus), played and the ticket shown, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class LottoJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); ProductKindSetup.start(fx) }
    @After fun tearDown() = ProductKindSetup.stop(fx)

    private fun MainActivity.shown(id: Int): View =
        MainScreenDriver.find(window.decorView) { it.id == id && it.isShown } ?: throw AssertionError("no " + resources.getResourceEntryName(id))

    private fun MainActivity.click(id: Int) { shown(id).performClick(); ProductKindSetup.idle() }

    /** Taps numbers in a shown grid of the picker. */
    private fun MainActivity.pick(grid: Int, vararg numbers: Int) = numbers.forEach {
        (shown(grid) as RecyclerView).findViewHolderForAdapterPosition(it - 1)!!.itemView.performClick(); ProductKindSetup.idle()
    }

    private fun ticket(a: MainActivity) = ProductKindSetup.texts(a.shown(R.id.txtDocument)).joinToString()

    @Test fun powerballBoardsPlayed() {
        // from the catalogue: the summary opens on the picker: five numbers, then the bonus ball; a second board is added,
        // then a third the same as the first: the boards stay in the order they were picked, the repeat with them
        val a = ProductKindSetup.main()
        MainScreenDriver.clickText(a.window.decorView, "Lotto"); MainScreenDriver.clickText(a.window.decorView, "Powerball")
        a.pick(R.id.lstNumbers, 1, 2, 3, 4, 5); a.click(R.id.btnBonus); a.pick(R.id.lstBonusNumbers, 7); a.click(R.id.btnSubmit)
        a.click(R.id.btnAddBoard)
        a.pick(R.id.lstNumbers, 10, 20, 30, 40, 50); a.click(R.id.btnBonus); a.pick(R.id.lstBonusNumbers, 20); a.click(R.id.btnSubmit)
        a.click(R.id.btnAddBoard)
        a.pick(R.id.lstNumbers, 1, 2, 3, 4, 5); a.click(R.id.btnBonus); a.pick(R.id.lstBonusNumbers, 7); a.click(R.id.btnSubmit)
        assertEquals(3, (a.shown(R.id.lstLottoNumbers) as RecyclerView).adapter!!.itemCount)
        a.click(R.id.btnSubmit)
        val text = ticket(a)
        val first = text.indexOf("01 02 03 04 05 + 07"); val second = text.indexOf("10 20 30 40 50 + 20")
        assertTrue(text, first in 0 until second && text.lastIndexOf("01 02 03 04 05 + 07") > second && text.contains("Boards: 3"))
        val entry = fx.server.state().getJournal("1000001").last()
        assertEquals(4L, entry.productId)
        assertEquals(java.math.BigDecimal("500.00").subtract(entry.debit), ProductKindSetup.balance(fx, "demo"))
    }

    @Test fun zambiaSelfPickNeedsTheContactNumber() {
        val a = ProductKindSetup.main()
        MainScreenDriver.clickText(a.window.decorView, "Lotto"); MainScreenDriver.clickText(a.window.decorView, "Zambia Lotto")
        a.click(R.id.btnAddBoard)
        a.pick(R.id.lstNumbers, 3, 9, 12, 27, 36); a.click(R.id.btnSubmit)
        // back on the Zambia summary: an empty contact number shows on its field; a short one the server refuses, and its
        // message shows in place of the ticket, nothing debited; back on the summary a good number plays the board
        a.click(R.id.btnSubmit)
        assertTrue((a.shown(R.id.txtContactNumber) as EditText).error != null)
        (a.shown(R.id.txtContactNumber) as EditText).setText("123"); a.click(R.id.btnSubmit)
        assertTrue(ticket(a).contains("Enter the player's mobile number"))
        assertEquals(java.math.BigDecimal("500.00"), ProductKindSetup.balance(fx, "demo"))
        a.onBackPressed(); ProductKindSetup.idle()
        (a.shown(R.id.txtContactNumber) as EditText).setText("0977000111"); a.click(R.id.btnSubmit)
        val text = ticket(a)
        assertTrue(text, text.contains("03 09 12 27 36") && text.contains("Mobile: 0977000111"))
        assertTrue(ProductKindSetup.balance(fx, "demo") < java.math.BigDecimal("500.00"))
    }
}
