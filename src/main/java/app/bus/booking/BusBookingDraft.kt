/*
 * Mutable draft of a bus booking, filled field by field: route, contact, passenger counts, chosen
 * product, journey, seat and stops.
 */
package app.bus.booking

import app.model.TripDetails
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.product.dto.Product

class BusBookingDraft {
    var origin: BusLocation? = null
    var destination: BusLocation? = null

    var contactName: String = ""
    var contactPhone: String = ""

    var passengerCount: Int = 0
    var adultCount: Int = 0
    var childCount: Int = 0

    var product: Product? = null
    /**
     * Quantity starts at one, unlike the counts, which start at zero.
     */
    var quantity: Int = 1

    var journeyId: String? = null
    var seatCount: Int = 0
    var selectedSeat: Int = 0

    var pickupStop: TripDetails? = null
    var dropoffStop: TripDetails? = null
    var travelDate: String? = null
}
