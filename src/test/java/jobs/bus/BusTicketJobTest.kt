package jobs.bus

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import session.VendorFixture
import java.math.BigDecimal
import java.time.LocalDate

/** Bus tickets from MainActivity against the replacement server: search, trips out and back, summary, passengers, reserve, pay, tickets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class BusTicketJobTest {
    private lateinit var fx: VendorFixture

    @Before fun setUp() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun tearDown() { fx.stop(); io.reactivex.plugins.RxJavaPlugins.reset(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    private fun MainActivity.top(): View = router.backstack.last().controller.view!!
    private fun MainActivity.screen() = router.backstack.last().controller.javaClass.simpleName
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); MainScreenDriver.idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** Idles the main looper until [done] (the network answers on Rx's io threads). */
    private fun waitFor(done: () -> Boolean) { repeat(100) { if (done()) return; MainScreenDriver.idle() } }

    /** Picks [date] in the date picker the field opens. */
    private fun View.pickDate(id: Int, date: LocalDate) {
        click(id)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); MainScreenDriver.idle()
    }

    /** Chooses [item] in the popup menu the view opens. */
    private fun View.choose(id: Int, item: String) {
        click(id)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        val choice = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == item }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(choice); MainScreenDriver.idle()
    }

    private fun rows(root: View, id: Int): List<View> {
        val list = root.findViewById<RecyclerView>(id)
        list.measure(0, 0); list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The search screen, once its stations are loaded. */
    private fun MainActivity.openSearch(): View {
        MainScreenDriver.clickText(window.decorView, "Travel")
        MainScreenDriver.clickText(window.decorView, "Bus Tickets")
        assertEquals("GalreToSearchFragment", screen())
        waitFor { (top().findViewById<AutoCompleteTextView>(R.id.departureLocationInput).adapter?.count ?: 0) > 0 }
        return top()
    }

    /** Types [digits] into the field as a user does: the field takes the focus, is cleared, then gets each key. */
    private fun View.type(id: Int, digits: String) {
        val field = findViewById<EditText>(id)
        assertTrue(field.requestFocus())
        field.text.clear()
        digits.forEach { val key = KeyEvent.KEYCODE_0 + (it - '0'); field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)); field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key)) }
    }

    private fun View.passenger(title: String, first: String, last: String, born: LocalDate, mobile: String? = null) {
        fun set(id: Int, s: String) = findViewById<EditText>(id).setText(s)
        set(R.id.edtTitle, title); set(R.id.edtFirstName, first); set(R.id.edtLastName, last)
        type(R.id.edtDateOfBirth, born.toString().replace("-", "")) // the digits only: the field puts in the dashes
        mobile?.let { set(R.id.edtMobileNumber, it) }
        click(R.id.btnAddPassenger)
    }

    @Test fun bookAReturnTripForTwo() {
        val a = MainScreenDriver.main()
        val search = a.openSearch()
        search.findViewById<EditText>(R.id.departureLocationInput).setText("Johannesburg Park Station")
        search.findViewById<EditText>(R.id.destinationLocationInput).setText("Pretoria Bosman")
        val out = LocalDate.now().plusDays(3)
        search.pickDate(R.id.departureDateInput, out)
        search.pickDate(R.id.returnDateInput, out.plusDays(2))
        search.choose(R.id.totalChildrenLayout, "1")
        search.click(R.id.btnSearch)

        // outbound trips, cheapest first once sorted
        waitFor { a.screen() == "BusTripListFragment" && rows(a.top(), R.id.lstBusTrips).isNotEmpty() }
        assertEquals("BusTripListFragment", a.screen())
        var list = a.top()
        list.choose(R.id.imgSort, "Cheapest")
        val outbound = rows(list, R.id.lstBusTrips)
        assertEquals(listOf("R 80.00", "R 100.00"), outbound.map { it.text(R.id.txtPrice) })
        outbound[0].click(R.id.btnSelect)

        // then the return trips
        list = a.top()
        assertTrue(MainScreenDriver.texts(list).toString(), MainScreenDriver.texts(list).contains("Return trips (1)"))
        rows(list, R.id.lstBusTrips)[0].click(R.id.btnSelect)

        // the summary: both legs and the fare for one adult and one child (R 80 + R 40 each way)
        assertEquals("SolleVikFragment", a.screen())
        val summary = a.top()
        waitFor { summary.text(R.id.txtPrice).isNotEmpty() }
        assertEquals("R 240.00", summary.text(R.id.txtPrice))
        assertEquals("Pretoria Bosman", summary.text(R.id.txtInboundDeparturePlace))
        summary.click(R.id.btnConfirm)

        // passengers: an adult with the contact number and a child of 11
        assertEquals("PassengerDetailsFragment", a.screen())
        val details = a.top()
        val people = rows(details, R.id.lstPassengerDetails)
        people[0].passenger("MR", "Sipho", "Dlamini", LocalDate.now().minusYears(30), mobile = "0821234567")
        people[1].passenger("MISS", "Lerato", "Dlamini", LocalDate.now().minusYears(11))
        details.click(R.id.btnReserveTicket)
        waitFor { details.text(R.id.txtDepartureLocation).isNotEmpty() }
        assertEquals("Johannesburg Park Station", details.text(R.id.txtDepartureLocation))
        assertEquals("Pretoria Bosman", details.text(R.id.txtDestinationLocation))
        val booking = fx.server.state().bookings.values.single { it.status == "reserved" }
        assertEquals(listOf("MR Sipho Dlamini", "MISS Lerato Dlamini"), booking.values.filterKeys { it.startsWith("passenger") }.values.toList())

        // pay: the receipt shows both legs, the server confirms the tickets and the balance falls
        details.click(R.id.btnPay)
        waitFor { a.screen() == "PrintDocumentFragment" && booking.status == "confirmed" }
        assertEquals("PrintDocumentFragment", a.screen())
        val receipt = a.top().text(R.id.txtDocument)
        assertTrue(receipt, receipt.contains("Out: Johannesburg Park Station - Pretoria Bosman") && receipt.contains("Return: Pretoria Bosman - Johannesburg Park Station"))
        assertEquals("confirmed", booking.status)
        // the confirmed ticket's code is no longer kept for a later confirmation
        assertEquals(null, app.core.ReceiptCodeStore.getFirstBusTicketCode(a))
        assertEquals(BigDecimal("260.00"), MainScreenDriver.balance(fx))
    }

    /** The rules the booking rests on: a station must be one of the list, the return date starts the day after departure
     *  however often its picker opens, each passenger's age must fit the row (2 is an infant, 11 a child), and a payment
     *  above the balance is refused with the seats still reserved. */
    @Test fun refusedStationAgeAndPayment() {
        val a = MainScreenDriver.main()
        val search = a.openSearch()
        search.findViewById<EditText>(R.id.departureLocationInput).setText("Cape Town")
        search.click(R.id.btnSearch)
        assertEquals("Location not found", search.findViewById<TextInputLayout>(R.id.departureLocationLayout).error.toString())
        assertEquals("GalreToSearchFragment", a.screen())

        search.findViewById<EditText>(R.id.departureLocationInput).setText("Johannesburg Park Station")
        search.findViewById<EditText>(R.id.destinationLocationInput).setText("Durban Station")
        val out = LocalDate.now().plusDays(4)
        search.pickDate(R.id.departureDateInput, out)
        val minimums = (1..2).map {
            search.click(R.id.returnDateInput)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).let { d -> d.dismiss(); d.datePicker.minDate }
        }
        assertEquals(out.plusDays(1), java.time.Instant.ofEpochMilli(minimums[1]).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
        assertEquals(minimums[0], minimums[1])
        search.pickDate(R.id.returnDateInput, out.plusDays(1))
        search.choose(R.id.totalInfantsLayout, "1")
        search.click(R.id.btnSearch)
        waitFor { a.screen() == "BusTripListFragment" && rows(a.top(), R.id.lstBusTrips).isNotEmpty() }
        rows(a.top(), R.id.lstBusTrips)[0].click(R.id.btnSelect)
        rows(a.top(), R.id.lstBusTrips)[0].click(R.id.btnSelect)
        waitFor { a.top().text(R.id.txtPrice).isNotEmpty() }
        assertEquals("R 700.00", a.top().text(R.id.txtPrice))
        a.top().click(R.id.btnConfirm)

        val details = a.top()
        val people = rows(details, R.id.lstPassengerDetails)
        people[0].passenger("MRS", "Thandi", "Mokoena", LocalDate.now().minusYears(11), mobile = "0821234567")
        assertEquals("Date of birth does not match the passenger type", people[0].findViewById<TextInputLayout>(R.id.dateOfBirthLayout).error.toString())
        people[0].passenger("MRS", "Thandi", "Mokoena", LocalDate.now().minusYears(35), mobile = "0821234567")
        people[1].passenger("MISS", "Ayanda", "Mokoena", LocalDate.now().minusYears(2))
        details.click(R.id.btnReserveTicket)
        val booking = fx.server.state().bookings.values.single()
        waitFor { booking.status == "reserved" }
        assertEquals("reserved", booking.status)

        details.click(R.id.btnPay)
        // the app's retry policy asks again three times before the refusal is shown
        fun alert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { MainScreenDriver.texts(it) }.orEmpty()
        waitFor { "Processing, please wait..." !in alert() && alert().isNotEmpty() }
        assertTrue(alert().toString(), "Insufficient funds: Bus Tickets costs R 700.00, the balance is R 500.00" in alert())
        assertEquals("reserved", booking.status)
        assertEquals(BigDecimal("500.00"), MainScreenDriver.balance(fx))
        assertEquals("PassengerDetailsFragment", a.screen())
    }
}
