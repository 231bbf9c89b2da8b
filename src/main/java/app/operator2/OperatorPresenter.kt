/*
 * Drives an operator list screen from reactive requests to an OperatorRepository: loading the list
 * and removing an operator each produce a Flowable that toggles progress or a dialog on subscribe
 * and terminate. Before subscribing, each Flowable is stored as an extra under a CacheKey, so when
 * a view attaches again, attachView subscribes to whatever request is still stored. Each request's
 * finish hook clears its key, but only while a view is attached. All view callbacks check
 * isViewAttached first, so results that arrive while detached do not reach a view.
 */
package app.operator2

import io.reactivex.Flowable
import org.reactivestreams.Subscription as RequestEvent
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorResponse
import app.constants2.CacheKey
import operator2.OperatorListView
import operator2.OperatorRepository
import operator2.OperatorView
import presenter.AbstractPresenter

class OperatorPresenter(private val model: OperatorRepository) : AbstractPresenter<OperatorListView, OperatorRepository>(model), OperatorView {

    /**
     * The request is stored under LIST_OPERATOR before subscribing, so a view that reattaches
     * mid-load can find the same Flowable in restoreOperators.
     */
    override fun showLoading() {
        val o = (model.getOperators()
            .doOnSubscribe { onOperatorsLoadStarted(it) }
            .doOnTerminate { onOperatorsLoadFinished() })
        requestOperators(o)
        subscribeOperators(o)
    }

    override fun removeOperator(operator: Operator) {
        val o = (model.removeOperator(operator)
            .doOnSubscribe { onRemoveStarted(it) }
            .doOnTerminate { onRemoveFinished() }.cache())
        requestRemoveOperator(o)
        subscribeRemoveOperator(o)
    }

    override fun attachView(view: OperatorListView?) {
        // Restoring runs after super.attachView so that view is set when the restored results
        // arrive.
        super.attachView(view)
        restoreOperators()
        restoreRemoveOperator()
    }

    private fun onOperatorsLoadStarted(event: RequestEvent) {
        if (isViewAttached()) {
            view?.showProgress()
        }
    }

    /**
     * doOnTerminate fires on completion and on error, so progress is hidden either way, and the
     * stored request is dropped so a later attach does not subscribe to a finished load.
     */
    private fun onOperatorsLoadFinished() {
        if (isViewAttached()) {
            view?.hideProgress()
            clearOperatorsRequest()
        }
    }

    private fun onOperatorsLoaded(operators: List<Operator>) {
        if (isViewAttached()) {
            view?.showOperators(operators)
        }
    }

    private fun onOperatorsLoadFailed(e: Throwable) = onError(e)

    private fun onRemoveStarted(event: RequestEvent) {
        if (isViewAttached()) {
            view?.showDefaultDialog()
        }
    }

    private fun onRemoveFinished() {
        if (isViewAttached()) {
            view?.dismissDialog()
            clearRemoveRequest()
        }
    }

    /**
     * On success the response's operators are turned into Operator objects with only username set,
     * for example two names give a list of two operators; otherwise handleResponse deals with the
     * response.
     */
    private fun onRemoveResponse(response: RemoveOperatorResponse) {
        if (response.isSuccess()) {
            if (isViewAttached())
                view!!.showOperators(
                    response.operators
                        .map {
                            Operator().apply { this.username = it }
                        })
        } else handleResponse(response)
    }

    private fun onRemoveFailed(e: Throwable) = onError(e)

    fun clearOperatorsRequest() {
        clearExtra(CacheKey.LIST_OPERATOR.value)
    }

    fun clearRemoveRequest() = clearExtra(CacheKey.REMOVE_OPERATOR.value)

    fun restoreOperators() {
        if (hasExtra(CacheKey.LIST_OPERATOR.value)) {
            // Existing subscriptions are disposed first so the stored Flowable is not observed
            // twice.
            disposeAll()
            val extra = getExtra(CacheKey.LIST_OPERATOR.value) as Flowable<List<Operator>>?
            extra?.let { subscribeOperators(it) }
        }
    }

    fun restoreRemoveOperator() {
        if (hasExtra(CacheKey.REMOVE_OPERATOR.value)) {
            disposeAll()

            // The stored list request is subscribed again as well, so a list load still pending
            // alongside the removal keeps feeding the view.
            val operators = getExtra(CacheKey.LIST_OPERATOR.value) as Flowable<List<Operator>>?
            operators?.let { subscribeOperators(it) }

            val extra = getExtra(CacheKey.REMOVE_OPERATOR.value) as Flowable<RemoveOperatorResponse>?
            extra?.let(::subscribeRemoveOperator)
        }
    }

    fun requestOperators(observable: Flowable<List<Operator>>) = putExtra(CacheKey.LIST_OPERATOR.value, observable)

    fun requestRemoveOperator(observable: Flowable<RemoveOperatorResponse>) = putExtra(CacheKey.REMOVE_OPERATOR.value, observable)

    fun subscribeOperators(observable: Flowable<List<Operator>>) = addDisposable(
        observable.subscribe(
            { operators -> onOperatorsLoaded(operators) },
            { e -> onOperatorsLoadFailed(e) }
        )
    )

    fun subscribeRemoveOperator(observable: Flowable<RemoveOperatorResponse>) = addDisposable(
        observable.subscribe(
            { response -> onRemoveResponse(response) },
            { e -> onRemoveFailed(e) }
        )
    )
}
