package app.location

/** A position fix in degrees. */
data class Coordinates(val latitude: Double, val longitude: Double)
