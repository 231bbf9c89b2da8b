/*
 * Lists ticketing search fields, each carrying a fixed string in value; all but
 * TOTAL_PASSENGERS_LEFT share one prefix.
 */
package app.ticketing

enum class TicketingStorageKey(val value: String) {
    DEPARTURE_LOCATION("GalreToDepartureLocation"),
    DESTINATION_LOCATION("GalreToDestinationLocation"),
    RETURN_DATE("GalreToReturnDate"),
    DEPARTURE_DATE("GalreToDepartureDate"),
    BUS_TRIP_LOCATIONS("GalreToBusTripLocations"),
    TOTAL_ADULTS("GalreToTotalAdults"),
    TOTAL_CHILDREN("GalreToTotalChildren"),
    TOTAL_INFANTS("GalreToTotalInfants"),
    TOTAL_PASSENGERS_LEFT("TotalPassengersLeft"),
}
