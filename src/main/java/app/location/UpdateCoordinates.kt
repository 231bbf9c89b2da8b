/*
 * Request body with a device's imei and position, serialized by Gson under these field names.
 */
package app.location

import com.google.gson.annotations.SerializedName

data class UpdateCoordinates(
		@SerializedName("imei")
		val imei: String,
		@SerializedName("latitude")
		val latitude: Double,
		@SerializedName("longitude")
		val longitude: Double
)
