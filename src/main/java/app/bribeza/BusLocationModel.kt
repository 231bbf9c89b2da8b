/*
 * A SessionRepository that also streams, as a Flowable, the bus locations for one product.
 */
package app.bribeza

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import session.SessionRepository

interface BusLocationModel: SessionRepository {
    fun loadBusLocations(product: Product): Flowable<List<BusLocation>>
}
