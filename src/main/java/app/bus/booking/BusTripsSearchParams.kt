package app.bus.booking

import net.galvalia.phoenix.data.remote.main.product.dto.Product

/**
 * The search a trip list sends: built from a BusBookingDraft by BusTripListFragment and read by
 * BusTripsRepository. origin and destination are the location ids; adults and children the counts.
 */
class BusTripsSearchParams {
    var product: Product? = null

    var passengerCount: Int = 0
    var adultCount: Int = 0
    var childCount: Int = 0
    var infants: Int = 0

    var contactName: String = ""
    var contactPhone: String = ""

    var originId: String = ""
    var destinationId: String = ""

    var departureDate: String = ""
    var returnDate: String? = null
    var sortOrder: String = ""

    val adults: Int get() = adultCount
    val children: Int get() = childCount
    val origin: String get() = originId
    val destination: String get() = destinationId
}
