/*
 * Wraps the busLocations array of a Gson response; the list stays null if the key is missing.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep

@Keep
data class BusLocations
(
        @com.google.gson.annotations.SerializedName("busLocations")
        var busLocations: List<net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation>?
)
