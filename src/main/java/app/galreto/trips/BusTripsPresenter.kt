/*
 * Loads bus trips through BusTripsApi, shows a loading dialog while the request runs, and passes
 * outbound trips and inbound options to the attached view. The booking reference from the last
 * response is kept for getSearchTitle. Sorting works in place on the list the caller supplies,
 * using comparators that parse yyyy-MM-dd HH:mm strings on every comparison. The menu handlers
 * only recolour a menu item's title. Requests are subscribed in subscribeToBusTrips, and each
 * subscription is handed to the base presenter's addDisposable.
 */
package app.galreto.trips

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.bus.booking.BusTripsSearchParams
import app.model.TripDetails
import bus.trips.BusTripsApi
import bus.trips.BusTripsListView
import bus.trips.BusTripsView
import org.reactivestreams.Subscription as RequestEvent
import io.reactivex.Flowable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsResponse
import presenter.AbstractPresenter
import app.evnera.BusTripsRepository.BusSortOrder

class BusTripsPresenter(private val galreToModel: BusTripsApi) :
    AbstractPresenter<BusTripsListView, BusTripsApi>(galreToModel),
    BusTripsView {

    /**
     * Set only by onTripsLoaded; as a lateinit property it throws if read, for example through
     * getSearchTitle, before a response has arrived.
     */
    lateinit var bookingReference: String

    /**
     * Returns the format's own calendar, which parse fills as a side effect; creating a new format
     * on each call keeps the returned calendars separate.
     */
    @SuppressLint("SimpleDateFormat")
    private fun toCalendar(dateString: String): Calendar {

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateFormat.calendar
    }

    // Without a second date the first date's own time is returned
    private fun timeDifferenceMillis(date1: String, date2: String?): Long {
        // Computes the first time minus the second. Because compareByDuration passes departure and
        // then arrival, a normal trip gives a negative value: a two-hour trip yields -7,200,000.
        return if (date2.isNullOrEmpty())
            toCalendar(date1).timeInMillis
        else
            toCalendar(date1).timeInMillis - toCalendar(date2).timeInMillis
    }

    private fun showLoading(event: RequestEvent) {
        // Skips the dialog when no view is attached, so a request started without a view does not
        // touch it.
        if (isViewAttached()) {
            view?.showDialog("Loading bus trips...")
        }
    }

    override fun hideLoading() {
        if (isViewAttached()) {
            view?.dismissDialog()
        }
    }


    private fun compareByDeparture(o1: TripDetails, o2: TripDetails): Int {
        val d1 = toCalendar(o1.departureDate)
        val d2 = toCalendar(o2.departureDate)
        return d1.compareTo(d2)
    }

    private fun compareByDepartureDescending(o1: TripDetails, o2: TripDetails): Int {

        val d1 = toCalendar(o1.departureDate)
        val d2 = toCalendar(o2.departureDate)

        return d2.compareTo(d1)
    }

    private fun compareByDuration(o1: TripDetails, o2: TripDetails): Int {

        val duration1 = timeDifferenceMillis(o1.departureDate, o1.arrivalDate)
        val duration2 = timeDifferenceMillis(o2.departureDate, o2.arrivalDate)

        // Durations are negative here, so comparing the second against the first still puts
        // shorter trips first. A 2 h trip gives -7,200,000 and a 3 h trip gives -10,800,000; the
        // comparison returns negative, so the 2 h trip sorts ahead.
        return duration2.compareTo(duration1)
    }

    private fun compareByPrice(o1: TripDetails, o2: TripDetails): Int {
        // Compares both prices as BigDecimal values, so the ordering is numeric and ascending,
        // with the cheapest trip first.
        return o1.price.toBigDecimal().compareTo(o2.price.toBigDecimal())
    }

    private fun onTripsLoaded(response: BusTripsResponse) {

        // Positional destructuring takes the third, fifth and seventh components of the response,
        // so reordering BusTripsResponse's properties would change which values land here.
        val (_, _, reference, _, outBoundTrips, _, inBoundTrips) = response
        view?.showTrips(outBoundTrips)
        view?.showOptions(inBoundTrips)
        bookingReference = reference
    }

    private fun onTripsError(e: Throwable) {
        onError(e)
    }

    override fun onSortMenuItemSelected(applicationContext: Context, menuItem: MenuItem) {

        // Colours the whole title with colorPrimaryDark to mark the chosen sort option;
        // onMenuItemSelected sets a title back to black.
        val spannableString = SpannableString(menuItem.title)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimaryDark
                )
            ), 0, spannableString.length, 0
        )
        menuItem.title = spannableString
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        val spannableString = SpannableString(menuItem.title)
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannableString.length, 0)
        menuItem.title = spannableString
    }

    override fun getSearchTitle(): String {
        return bookingReference
    }

    override fun searchTrips(searchParams: BusTripsSearchParams) {

        // The dialog opens when the subscription starts and closes on completion or error. Nothing
        // runs until subscribeToBusTrips subscribes, and a null Flowable from the API skips the
        // request entirely.
        val busTripApiCall = galreToModel.searchTrips(searchParams)
            ?.doOnSubscribe { showLoading(it) }
            ?.doOnTerminate { hideLoading() }

        busTripApiCall?.let { subscribeToBusTrips(it) }
    }


    /**
     * Sorts the given list itself and returns that same list, or returns null for any sort order
     * not matched below. The caller must pass a list that is mutable at runtime.
     */
    override fun sortTrips(sortOptions: BusSortOrder, busTrips: List<TripDetails>): List<TripDetails>? {

        if (sortOptions == BusSortOrder.Earliest) {
            Collections.sort(busTrips) { o1, o2 -> compareByDeparture(o1, o2) }
            return busTrips
        }
        if (sortOptions == BusSortOrder.Latest) {
            Collections.sort(busTrips) { o1, o2 -> compareByDepartureDescending(o1, o2) }
            return busTrips
        }
        if (sortOptions == BusSortOrder.Fastest) {

            Collections.sort(busTrips) { o1, o2 -> compareByDuration(o1, o2) }
            return busTrips
        }
        if (sortOptions == BusSortOrder.Cheapest) {

            Collections.sort(busTrips) { o1, o2 -> compareByPrice(o1, o2) }
            return busTrips
        }
        return null
    }


    fun subscribeToBusTrips(busLocationApiCall: Flowable<BusTripsResponse>) {

        // Successful responses go to onTripsLoaded, and failures go through onTripsError to the
        // base onError. The subscription is registered with addDisposable.
        addDisposable(
            busLocationApiCall.subscribe(
                { getTripsResponse -> onTripsLoaded(getTripsResponse) },
                { error -> onTripsError(error) }
            )
        )
    }
}
