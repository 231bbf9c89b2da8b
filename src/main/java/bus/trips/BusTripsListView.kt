package bus.trips

import app.model.TripDetails
import app.ui.base.BaseView

interface BusTripsListView : BaseView {
    fun showTrips(trips: List<TripDetails?>?)
    /**
     * Called when there are no trips to show, yet still passed the list, which may be null.
     */
    fun showEmptyTrips(trips: List<TripDetails?>?)
}
