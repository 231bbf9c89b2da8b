package summary

import app.bus.booking.BookingProductItem
import presenter.BasePresenter

/**
 * Binds the presenter to SolleVikView and SolleVikApi through BasePresenter's type arguments.
 */
interface SolleVikPresenter : BasePresenter<SolleVikView, SolleVikApi> {
    fun requestSummary(params: BookingProductItem)
}
