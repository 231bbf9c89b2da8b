package summary

import io.reactivex.h_2
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse
import app.bus.booking.BookingProductItem
import session.SessionRepository

/**
 * Exposes the summary fetch alongside the session members inherited from SessionRepository.
 */
interface SolleVikApi: SessionRepository {
    /**
     * Returns the summary for one booking item, wrapped in h_2.
     */
    fun fetchSummary(params: BookingProductItem): h_2<SolleVikResponse>
}
