/*
 * Presenter contract for the bus trip list, bound to BusTripsListView and BusTripsApi through
 * BasePresenter. It runs trip searches, supplies the screen title and handles sort and other menu
 * selections, and sortTrips returns the reordered list.
 */
package bus.trips

import android.content.Context
import android.view.MenuItem
import app.bus.booking.BusTripsSearchParams
import app.model.TripDetails
import app.evnera.BusTripsRepository.BusSortOrder
import presenter.BasePresenter

interface BusTripsView : BasePresenter<BusTripsListView, BusTripsApi> {
    fun getSearchTitle(): String?
    fun searchTrips(searchParams: BusTripsSearchParams)
    fun onSortMenuItemSelected(context: Context, item: MenuItem)
    /**
     * Orders the given trips by the chosen sort order and returns them.
     */
    fun sortTrips(sortOptions: BusSortOrder, busTrips: List<TripDetails>): List<TripDetails>?
    fun onMenuItemSelected(item: MenuItem)
}
