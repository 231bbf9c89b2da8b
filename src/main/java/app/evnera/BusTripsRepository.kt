/*
 * Runs a bus trip search for the current session and returns it as a shared, retried stream.
 * searchTrips gets the session from getSession. For each session value, fetchBusTrips builds a
 * BusTripsRequest and calls the API. validateResponse turns an unsuccessful response into an
 * ApiResponseException error, and mapResponse re-emits a successful one unchanged as a one-item
 * Flowable. Work is subscribed and observed on the two injected schedulers, errors go to the
 * RetryPolicy handler, and publish().autoConnect() lets several subscribers share one upstream
 * run.
 */
package app.evnera

import app.bus.booking.BusTripsSearchParams
import app.telvavio.GalreToApi
import app.session.SessionStorage
import bus.trips.BusTripsApi
import io.reactivex.functions.Function as Mapper
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.reactivestreams.Publisher as AccountHistoryResult
import retry.RetryPolicy
import session.SessionRepositoryImpl

class BusTripsRepository(
        private val galreToApi: GalreToApi,
        authStorage: SessionStorage,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), BusTripsApi {
    private val retryHandler = RetryPolicy()

    enum class BusSortOrder(private val title: String) {
        Cheapest("Cheapest"),
        Earliest("Earliest"),
        Latest("Latest"),
        Fastest("Fastest")
    }

    private fun toSingle(response: BusTripsResponse): AccountHistoryResult<BusTripsResponse> {
        return Flowable.just(response)
    }

    private fun searchTripsMapper(searchParams: BusTripsSearchParams): Mapper<Session, AccountHistoryResult<BusTripsResponse>> {
        return Mapper { session -> fetchBusTrips(searchParams, session) }
    }

    private fun fetchBusTrips(searchParams: BusTripsSearchParams, session: Session): Flowable<BusTripsResponse> {
        // A new reference is generated each time this mapper runs, so a session value handled
        // again after a retry produces a request with a fresh reference.
        val requestReference = generateRequestReference()
        // The search params must carry a product; a null product throws here inside flatMap and
        // reaches subscribers as an error.
        val productId = searchParams.product!!.id.toString()
        val adults = searchParams.adults
        val children = searchParams.children
        val infants = searchParams.infants
        val origin = searchParams.origin
        val destination = searchParams.destination
        val departureDate = searchParams.departureDate
        val returnDate = searchParams.returnDate
        val sortOrder = searchParams.sortOrder
        return galreToApi.getBusTrips(BusTripsRequest(session, requestReference, productId, adults, children, infants, origin, destination, departureDate, returnDate, sortOrder))
                .flatMap(validateResponseMapper()).flatMap(mapResponse())
    }

    private fun mapResponse(): Mapper<BusTripsResponse, AccountHistoryResult<BusTripsResponse>> {
        return Mapper { response -> toSingle(response) }
    }

    private fun validateResponseMapper(): Mapper<BusTripsResponse, AccountHistoryResult<BusTripsResponse>> {
        return Mapper { response -> validateResponse(response) }
    }

    @Throws(ApiResponseException::class)
    private fun validateResponse(response: BusTripsResponse): AccountHistoryResult<BusTripsResponse> {
        // The exception is thrown inside the flatMap mapper, so it is delivered downstream as
        // onError and passes through retryWhen in searchTrips.
        if (!response.isSuccess()) {
            throw ApiResponseException(response)
        }
        return Flowable.just(response)
    }

    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> {
        return retryHandler.createRetryHandler()
    }

    override fun searchTrips(searchParams: BusTripsSearchParams): Flowable<BusTripsResponse> {
        // getSession() must not return null or this throws at call time. autoConnect subscribes
        // upstream on the first subscriber, and later subscribers miss items emitted before they
        // joined.
        return getSession()!!
                .flatMap(searchTripsMapper(searchParams))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }
}
