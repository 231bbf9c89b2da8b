package bus.trips

import app.bus.booking.BusTripsSearchParams
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsResponse
import session.SessionRepository

interface BusTripsApi : SessionRepository {

    /**
     * Emits the trip search results; the stream may be null.
     */
    fun searchTrips(searchParams: BusTripsSearchParams): Flowable<BusTripsResponse>?
}
