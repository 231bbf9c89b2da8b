/*
 * A validation callback that is also given bus locations to display.
 */
package app.bribeza

import app.validation2.ValidationCallback
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation

interface BusLocationView: ValidationCallback {
    fun showBusLocations(busLocations: List<BusLocation>)
}
