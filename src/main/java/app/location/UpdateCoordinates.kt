package app.location

import i7.c_2

/**
 * Each property's annotation carries a key string identical to the property name.
 */
data class UpdateCoordinates(
		@c_2("imei")
		val imei: String,
		@c_2("latitude")
		val latitude: Double,
		@c_2("longitude")
		val longitude: Double
)
