package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep

/**
 * busLocations is nullable, so callers must handle a missing or null list.
 */
@Keep
data class BusLocations
(
        @i7.c_2("busLocations")
        var busLocations: List<net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation>?
)
