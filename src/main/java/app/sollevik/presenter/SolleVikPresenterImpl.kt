package app.sollevik.presenter

import app.bus.booking.BookingProductItem
import presenter.AbstractPresenter
import summary.SolleVikApi
import summary.SolleVikPresenter
import summary.SolleVikView

/**
 * Fetches the booking summary and hands it to the view; a failure goes to the common error handling.
 */
class SolleVikPresenterImpl(private val solleVikModel: SolleVikApi) :
    AbstractPresenter<SolleVikView, SolleVikApi>(solleVikModel),
    SolleVikPresenter {

    override fun requestSummary(params: BookingProductItem) {
        if (isViewAttached()) {
            view?.startLoading()
        }
        addDisposable(
            solleVikModel.fetchSummary(params).subscribe(
                { response -> if (isViewAttached()) view?.showSummary(response) },
                { error -> onError(error) }
            )
        )
    }
}
