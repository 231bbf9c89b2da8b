/*
 * Reserves bus tickets and pays for them through GalreToApi, each request tied to the current
 * session. Both public methods flatMap the session Flowable into a Function that builds the
 * request, calls the API and checks the response. They then switch schedulers, retry via
 * RetryPolicy and share the stream with publish and autoConnect. A response whose isSuccess is
 * false becomes an ApiResponseException, so it follows the same error and retry path as any other
 * upstream error.
 */
package app.valnodor

import app.bus.booking.BusBookingSummary
import app.telvavio.GalreToApi
import app.session.SessionStorage
import galreto.GalreToService
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.reactivestreams.Publisher
import retry.RetryPolicy
import session.SessionRepositoryImpl

class GalreToRepository(private val galreToApi: GalreToApi,
                             authStorage: SessionStorage,
                             private val subscribeScheduler: Scheduler,
                             private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), GalreToService {

    private val retryHelper = RetryPolicy()


    override fun payForTicket(product: Product, bookingReference: String): Flowable<PayForBusTicketResponse> {
        // The !! throws a NullPointerException at call time, before any Flowable exists, when
        // getSession returns null; reserveTicket behaves the same way.
        return getSession()!!
                .flatMap(payForBusTicketFlow(product, bookingReference))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }


    /**
     * The request is built inside the Function, so each resubscription from retryWhen gets a fresh
     * reference from generateRequestReference. TransactionReportRepository differs here: it makes
     * one reference per call.
     */
    private fun payForBusTicketFlow(product: Product,
                                    bookingReference: String): Function<Session, Publisher<out PayForBusTicketResponse>> {
        return Function {
            val parameters = payParameters(it, product, bookingReference)
            galreToApi.payForBusTickets(parameters)
                    .flatMap(payForBusTicketResponseHandler())
        }
    }

    private fun payParameters(session: Session,
                              product: Product,
                              bookingReference: String): PayForBusTicketRequest {
        // productId is sent as the decimal string of product.id.
        return PayForBusTicketRequest(session = session,
                requestRef = generateRequestReference(),
                productId = product.id.toString(),
                bookingReference = bookingReference)
    }


    override fun reserveTicket(reserveParams: BusBookingSummary) : Flowable<ReserveTicketResponse> {
        return getSession()!!
                .flatMap(reserveTicketFlow(reserveParams))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }


    /**
     * The success check runs before the pass-through handler, so only successful responses reach
     * the second flatMap.
     */
    private fun reserveTicketFlow(reserveParams: BusBookingSummary): Function<Session, Publisher<out ReserveTicketResponse>> {
        return Function {
            val parameters = reserveParameters(it, reserveParams)
            galreToApi.reserveTicket(parameters)
                    .flatMap(reserveTicketCheckHandler())
                    .flatMap(reserveTicketResponseHandler())
        }
    }

    private fun reserveParameters(session: Session,
                                  params: BusBookingSummary): ReserveTicketRequest {
        // Copies the summary field by field as written. product?.id.toString() yields the text
        // "null" when the summary has no product. The orEmpty fields send an empty string instead
        // of null.
        return ReserveTicketRequest(
                session = session,
                requestRef = generateRequestReference(),
                productId = params.product?.id.toString(),
                bookingReference = params.bookingReference.toString(),
                outboundTripId = params.totalPassengers,
                inboundTripId = params.totalFare,
                primaryEmail = params.currency.orEmpty(),
                primaryMobileNumber = params.paymentStatus.orEmpty(),
                adults = params.adultPassengers.orEmpty(),
                children = params.childPassengers.orEmpty(),
                infants = params.infantPassengers.orEmpty())
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHelper.createRetryHandler()
    }

    /**
     * Throwing inside the Function makes RxJava emit the exception as onError, which retryWhen in
     * reserveTicket then hands to the retry policy.
     */
    private fun reserveTicketCheckHandler(): Function<ReserveTicketResponse, Publisher<ReserveTicketResponse>> {
        return Function {
            if (!it.isSuccess()) {
                throw ApiResponseException(it)
            }
            Flowable.just(it)
        }
    }

    /**
     * Emits each response unchanged, adding nothing after reserveTicketCheckHandler has let it
     * through.
     */
    private fun reserveTicketResponseHandler(): Function<ReserveTicketResponse, Publisher<ReserveTicketResponse>> {
        return Function {
            Flowable.just(it)
        }
    }


    /**
     * Same success check as reserveTicketCheckHandler, applied to payment responses, so a failed
     * payment is retried through payForTicket's retryWhen.
     */
    private fun payForBusTicketResponseHandler(): Function<PayForBusTicketResponse, Publisher<PayForBusTicketResponse>> {
        return Function {
            if (!it.isSuccess()) {
                throw ApiResponseException(it)
            }
            Flowable.just(it)
        }
    }
}
