/*
 * Fetches a summary for a booking product item. fetchSummary takes the stored session stream,
 * builds a SolleVikRequest for each session value and calls GalreToApi. Responses that report
 * failure become ApiResponseException errors, and successful ones pass through unchanged. Work is
 * subscribed on one scheduler and observed on another. The stream is shared, so it connects on the
 * first subscriber and all subscribers use that one upstream subscription.
 */
package app.sollevik

import app.bus.booking.BookingProductItem
import app.telvavio.GalreToApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.reactivestreams.Publisher
import session.SessionRepositoryImpl
import summary.SolleVikApi

class SolleVikUseCase(private val galreToApi: GalreToApi, authStorage: SessionStorage?, private val subscribeScheduler: Scheduler, private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), SolleVikApi {
    private fun buildSummaryRequest(params: BookingProductItem): Function<in Session?, out Publisher<out SolleVikResponse>> {
        return Function<Session?, Publisher<out SolleVikResponse>> {
            fetchSolleVik(params, it)
        }
    }

    private fun fetchSolleVik(params: BookingProductItem, session: Session?): Flowable<SolleVikResponse> {
        val requestReference = generateRequestReference()
        // A null product id or label becomes the string "null", because toString is called on a
        // nullable value.
        val productId = params.product?.id.toString()
        val label = params.label.toString()
        val minAmount = params.minAmount
        val maxAmount = params.maxAmount
        // A null session value throws here, before any request is built or sent.
        val request = SolleVikRequest(session!!, requestReference, productId, label, minAmount, maxAmount)
        return galreToApi.getBusTripSummary(request)
                .flatMap(errorMapper())
                .flatMap(successMapper())
    }

    private fun successMapper(): Function<SolleVikResponse, Publisher<SolleVikResponse>> {
        return Function {
            Flowable.just(it)
        }
    }

    private fun errorMapper(): Function<SolleVikResponse, Publisher<SolleVikResponse>> {
        return Function {
            if (it.isSuccess()) {
                Flowable.just(it)
            } else {
                throw ApiResponseException(it)
            }
        }
    }

    /**
     * getSession must return non-null, or the assertion throws before any stream exists. Later
     * subscribers join the shared upstream subscription rather than starting a new request.
     */
    override fun fetchSummary(params: BookingProductItem): Flowable<SolleVikResponse> {
        val session = getSession()!!
        return session
                .flatMap(buildSummaryRequest(params))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .publish()
                .autoConnect()
    }

}
