package app.bus.booking

import net.galvalia.phoenix.data.remote.main.product.dto.Product

/**
 * The search a trip list sends: built from a BusBookingDraft by BusTripListFragment and read by
 * BusTripsRepository. Its fields carry the draft's names and hold what the search screen put there
 * (see GalreToSearchFragment.buildSearchRequest): passengerCount, adultCount and childCount are the
 * adults, children and infants; contactName and contactPhone the departure and return dates (an
 * empty return date is a single trip); originId and destinationId the location ids.
 */
class BusTripsSearchParams {
    var product: Product? = null

    var passengerCount: Int = 0
    var adultCount: Int = 0
    var childCount: Int = 0

    var contactName: String = ""
    var contactPhone: String = ""

    var originId: String = ""
    var destinationId: String = ""

    var sortOrder: String = ""

    val adults: Int get() = passengerCount
    val children: Int get() = adultCount
    val infants: Int get() = childCount
    val departureDate: String get() = contactName
    val returnDate: String? get() = contactPhone.ifEmpty { null }
    val origin: String get() = originId
    val destination: String get() = destinationId
}
