/*
 * Loads the bus locations for a product as a shared Flowable. Each session emitted by getSession
 * becomes one API request, the response is checked for success, and its location list is emitted.
 * The small Function builders wrap the private steps so flatMap can run them in order: fetch,
 * check, then map to the list. Work is subscribed on subscribeScheduler and results are delivered
 * on observeScheduler.
 */
package app.galreto

import app.bribeza.BusLocationModel
import app.telvavio.GalreToApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import io.reactivex.functions.Function
import session.SessionRepositoryImpl

class BusLocationRepository(
    private val galreToApi: GalreToApi,
    authStorage: SessionStorage,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), BusLocationModel {

    private fun toBusLocations(response: BusLocationsResponse): Publisher<List<BusLocation>> {
        // Only the third component of the response is used; a null list becomes an empty list, so
        // subscribers never receive null.
        val (_, _, busLocations) = response
        return Flowable.just(busLocations ?: arrayListOf())
    }

    private fun busLocationsForProduct(product: Product): Function<in Session, out Publisher<out List<BusLocation>>> {
        return Function<Session, Publisher<out List<BusLocation>>> { fetchBusLocations(product, it) }
    }

    private fun fetchBusLocations(product: Product, session: Session): Flowable<List<BusLocation>> {
        // A new request reference is generated on every fetch, so each session emission sends its
        // own request.
        val requestReference = generateRequestReference()
        val productId = product.id.toString()
        return galreToApi.getBusLocations(BusLocationsRequest(session, requestReference, productId))
            .flatMap(responseChecker())
            .flatMap(busLocationsMapper())
    }

    private fun checkResponse(response: BusLocationsResponse): Publisher<BusLocationsResponse> {
        return if (!response.isSuccess()) {
            // Throwing inside flatMap ends the stream with this exception as onError instead of
            // emitting the failed response.
            throw ApiResponseException(response)
        } else {
            Flowable.just(response)
        }
    }

    override fun loadBusLocations(product: Product): Flowable<List<BusLocation>> {
        // The !! throws a NullPointerException at call time if getSession returns null.
        // publish().autoConnect() starts the upstream on the first subscriber and shares that one
        // subscription with everyone who subscribes to the returned Flowable.
        return getSession()!!
            .flatMap(busLocationsForProduct(product))
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .publish()
            .autoConnect()
    }

    private fun busLocationsMapper(): Function<BusLocationsResponse, Publisher<List<BusLocation>>> {
        return Function<BusLocationsResponse, Publisher<List<BusLocation>>> { toBusLocations(it) }
    }

    private fun responseChecker(): Function<BusLocationsResponse, Publisher<BusLocationsResponse>> {
        return Function<BusLocationsResponse, Publisher<BusLocationsResponse>> { checkResponse(it) }
    }

}
