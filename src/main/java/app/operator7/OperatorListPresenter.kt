/*
 * Loads operators for the list screen with the same extras-caching scheme as
 * MultiLoginOperatorPresenter, and with no logout handling. The stream is stored under
 * CacheKey.OPERATOR_LIST and subscribed at once. It is subscribed again from the cache when a view
 * becomes ready, and removed from the cache when it terminates with a view attached.
 */
package app.operator7

import app.constants2.CacheKey
import io.reactivex.Flowable
import operatorlist.OperatorLoaderContract as OperatorListModel
import app.operator.contract.OperatorListView
import app.operator.contract.OperatorListPresenter as Handler2
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.AbstractPresenter

class OperatorListPresenter(private val operatorListModel: OperatorListModel)
    : AbstractPresenter<OperatorListView, OperatorListModel>(operatorListModel), Handler2 {

    override fun onViewReady(view: OperatorListView?) {
        // The base presenter's handling runs before the cached load is resumed.
        super.onViewReady(view)
        resumeOperatorLoad()
    }

    override fun loadOperators() {
        val loadOperators = operatorListModel.getOperators()
                .doOnSubscribe {
                    if(isViewAttached()) {
                        view?.showProgress()
                    }
                }
                .doOnTerminate {
                    if(isViewAttached()) {
                        view?.hideProgress()
                        reloadOperators()
                    }
                }

        bindOperators(loadOperators)
        subscribeOperators(loadOperators)
    }

    fun bindOperators(loadOperators: Flowable<List<Operator>>){
        putExtra(CacheKey.OPERATOR_LIST.value, loadOperators)
    }

    fun subscribeOperators(loadOperators: Flowable<List<Operator>>){
        addDisposable(loadOperators.subscribe ({
            if(isViewAttached()) {
                // A null or empty list shows the empty state; results arriving while no view is
                // attached are dropped.
                if (it == null || it.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    view?.showOperators(it)
                }
            }
        }, this::onError))
    }

    fun resumeOperatorLoad(){
        val cacheKey = CacheKey.OPERATOR_LIST
        if(hasExtra(cacheKey.value)) {
            disposeAll()
            val loadOperators = getExtra(cacheKey.value) as Flowable<List<Operator>>?
            if (loadOperators != null) {
                subscribeOperators(loadOperators)
            }
        }
    }

    fun reloadOperators(){
        val cacheKey = CacheKey.OPERATOR_LIST
        clearExtra(cacheKey.value)
    }
}
