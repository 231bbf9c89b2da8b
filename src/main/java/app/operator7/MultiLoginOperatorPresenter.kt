/*
 * Loads operators for the multi-login screen and routes them to the view. The stream is kept in
 * the presenter's extras under CacheKey.OPERATOR_LIST, so resumeOperatorLoad can drop current
 * subscriptions and subscribe to it again when a view becomes ready. The stream clears that entry
 * when it terminates with a view attached. When a logout flag is consumed, the view gets one
 * default operator instead of the list.
 */
package app.operator7

import auth3.LogoutHelper
import app.constants2.CacheKey
import io.reactivex.Flowable
import app.operator.contract.MultiLoginPresenter
import operatorlist.OperatorListContract as MultiLoginModel
import app.operator.contract.MultiLoginView
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import presenter.AbstractPresenter

class MultiLoginOperatorPresenter(private val multiLoginModel: MultiLoginModel)
    : AbstractPresenter<MultiLoginView, MultiLoginModel>(multiLoginModel), MultiLoginPresenter {

    /**
     * The cached load is resumed first; reading the auto-logout setting then blocks until the
     * model emits.
     */
    override fun onViewReady(view: MultiLoginView?) {
        resumeOperatorLoad()
        updateAutoLogout()
    }

    override val session: Session? get() {
        // Blocks the calling thread until the session stream emits; blockingFirst throws if that
        // stream completes empty.
        return multiLoginModel.getSession()?.blockingFirst()
    }

    override fun loadOperators() {
        val loadOperators = multiLoginModel.getOperators()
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
                if (it == null || it.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    // When consumeLoggedOut() returns true the list is replaced by one Operator
                    // named after the last operator. A null or empty name marks it as the default
                    // operator.
                    if (LogoutHelper.consumeLoggedOut()) {
                        val operator = Operator()
                        operator.username = multiLoginModel.getLastOperator().blockingFirst() ?: ""
                        if(operator.username.isEmpty()){
                            operator.isDefaultOperator = true
                        }
                        view?.showDefaultOperator(operator)
                    } else {
                        view?.showOperators(it)
                    }
                }
            }
        }, this::onError))
    }

    fun resumeOperatorLoad(){
        val cacheKey = CacheKey.OPERATOR_LIST
        if(hasExtra(cacheKey.value)) {
            // Disposes first so that the old and new subscriptions do not both deliver results to
            // the view.
            disposeAll()
            // An unchecked cast; a value of any other type stored under this key would fail here
            // at runtime.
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

    fun updateAutoLogout(){
        // A null value counts as false.
        val autoLogoutEnabled = multiLoginModel.isAutoLogoutEnabled().blockingFirst() == true
        LogoutHelper.setEnabled(autoLogoutEnabled)
    }
}
