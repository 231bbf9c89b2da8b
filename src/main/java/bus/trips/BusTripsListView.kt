package bus.trips

import app.model.TripDetails
import app.ui.base.BaseView

interface BusTripsListView : BaseView {
    fun showTrips(trips: List<TripDetails>)
    /**
     * Receives the inbound trips, which may be null.
     */
    fun showOptions(list: List<TripDetails>?)
}
