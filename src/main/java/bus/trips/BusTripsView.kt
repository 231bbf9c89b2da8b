package bus.trips

import android.content.Context
import android.view.MenuItem
import app.bus.booking.BusTripsSearchParams
import app.model.TripDetails
import bus.sorting.BusSortOptions
import presenter.BasePresenter

interface BusTripsView : BasePresenter<BusTripsListView?, BusTripsApi?> {
    fun getSearchTitle(): String?
    fun searchTrips(searchParams: BusTripsSearchParams?)
    fun onSortMenuItemSelected(context: Context?, item: MenuItem?)
    /**
     * Orders the given trips by the chosen sort order and returns them; either input may be null.
     */
    fun sortTrips(sortOptions: BusSortOptions.BusSortOrder?, busTrips: List<TripDetails?>?): List<TripDetails?>?
    fun onMenuItemSelected(item: MenuItem?)
}
