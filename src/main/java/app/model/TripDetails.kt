/*
 * Carries one trip's details as strings that Gson fills from the snake_case JSON keys named in
 * each SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep an empty
 * string. id has no SerializedName and matches a JSON key of the same name, and arrivalDate alone
 * is declared nullable.
 */
open class TripDetails(
        open var id: String = "",
        @SerializedName("departure_location")
        var departureLocation: String = "",
        @SerializedName("departure_location_description")
        var departureDescription: String = "",
        @SerializedName("arrival_location")
        var arrivalLocation: String = "",
        @SerializedName("arrival_location_description")
        var arrivalDescription: String = "",
        @SerializedName("departure_date_time")
        var departureDate: String = "",
        @SerializedName("arrival_date_time")
        var arrivalDate: String? = "",
        @SerializedName("trip_duration")
        var tripDuration: String = "",
        @SerializedName("provider")
        var provider: String = "",
        @SerializedName("provider_logo")
        var providerLogoUrl: String = "",
        @SerializedName("service_name")
        var serviceName: String = "",
        @SerializedName("service_code")
        var serviceCode: String = "",
        @SerializedName("class")
        var tripClass: String = "",
        @SerializedName("price")
        var price: String = "")
