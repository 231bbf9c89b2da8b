package app.galreto

import app.bribeza.BusLocationModel
import app.telvavio.GalreToApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ms.a_2
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import p9.n_2
import session.SessionRepositoryImpl

/**
 * Loads bus locations for a product through the bus ticketing API, using the session inherited
 * from SessionRepositoryImpl.
 */
class BusLocationRepository(
    private val galreToApi: GalreToApi,
    authStorage: SessionStorage,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), BusLocationModel {

    private fun toBusLocations(response: BusLocationsResponse): a_2<List<BusLocation>> {
        val (_, _, busLocations) = response
        // A response without a location list still emits an empty list, so subscribers never
        // receive null.
        return Flowable.just(busLocations ?: arrayListOf())
    }

    private fun busLocationsForProduct(product: Product): n_2<in Session, out a_2<out List<BusLocation>>> {
        return n_2<Session, a_2<out List<BusLocation>>> { fetchBusLocations(product, it) }
    }

    private fun fetchBusLocations(product: Product, session: Session): Flowable<List<BusLocation>> {
        // Each fetch generates its own request reference.
        val requestReference = generateRequestReference()
        val productId = product.id.toString()
        // The response is checked before it is mapped, so an unsuccessful response never reaches
        // toBusLocations.
        return galreToApi.getBusLocations(BusLocationsRequest(session, requestReference, productId))
            .t(responseChecker())
            .t(busLocationsMapper())
    }

    private fun checkResponse(response: BusLocationsResponse): a_2<BusLocationsResponse> {
        // An unsuccessful response is thrown as ApiResponseException rather than emitted.
        return if (!response.isSuccess) {
            throw ApiResponseException(response)
        } else {
            Flowable.just(response)
        }
    }

    override fun loadBusLocations(product: Product): Flowable<List<BusLocation>> {
        // Throws if there is no session. Work runs on subscribeScheduler and results arrive on
        // observeScheduler. autoConnect starts the upstream only when the first subscriber
        // arrives.
        return getSession()!!
            .t(busLocationsForProduct(product))
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .H()
            .autoConnect()
    }

    private fun busLocationsMapper(): n_2<BusLocationsResponse, a_2<List<BusLocation>>> {
        return n_2<BusLocationsResponse, a_2<List<BusLocation>>> { toBusLocations(it) }
    }

    private fun responseChecker(): n_2<BusLocationsResponse, a_2<BusLocationsResponse>> {
        return n_2<BusLocationsResponse, a_2<BusLocationsResponse>> { checkResponse(it) }
    }

}
