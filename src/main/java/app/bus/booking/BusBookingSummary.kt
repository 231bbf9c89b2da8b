/*
 * Mutable result of a booked bus trip: reference, totals, payment state, passengers split into
 * adult, child and infant lists, and the product.
 */
package app.bus.booking

import net.galvalia.phoenix.data.remote.main.galreto.dto.PassengerDetails
import net.galvalia.phoenix.data.remote.main.product.dto.Product

class BusBookingSummary {
    var bookingReference: String? = null

    var totalPassengers: Int = 0
    var totalFare: Int = 0
    var currency: String? = null

    var paymentStatus: String? = null

    var adultPassengers: List<PassengerDetails>? = null
    var childPassengers: List<PassengerDetails>? = null
    var infantPassengers: List<PassengerDetails>? = null

    var product: Product? = null
}
