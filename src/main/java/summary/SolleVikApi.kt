package summary

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse
import app.bus.booking.BookingProductItem
import session.SessionRepository

/**
 * Exposes the summary fetch alongside the session members inherited from SessionRepository.
 */
interface SolleVikApi: SessionRepository {
    /**
     * Returns the summary for one booking item, wrapped in Flowable.
     */
    fun fetchSummary(params: BookingProductItem): Flowable<SolleVikResponse>
}
