package locationdata

import app.location.Coordinates
import location.LocationClient

/** Reads a client's current fix as coordinates. */
object LocationData {
    fun read(client: LocationClient): Coordinates = Coordinates(client.getLatitude(), client.getLongitude())
}
