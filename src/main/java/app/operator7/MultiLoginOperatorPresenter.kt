package app.operator7

import auth3.LogoutHelper
import app.constants2.CacheKey
import io.reactivex.Flowable
import app.operators.Callback
import app.operators.MultiLoginModel
import app.operators.MultiLoginView
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import presenter.AbstractPresenter

class MultiLoginOperatorPresenter(private val multiLoginModel: MultiLoginModel)
    : AbstractPresenter<MultiLoginView, MultiLoginModel>(multiLoginModel), Callback {

    /**
     * The cached operator load is resumed first, then the multi-login flag is pushed to
     * LogoutHelper.
     */
    override fun onViewReady(view: MultiLoginView) {
        resumeOperatorLoad()
        updateMultiLogin()
    }

    override fun getSession(): Session? {
        return multiLoginModel.getSession()?.b()
    }

    /**
     * The stream is cached under OPERATOR_LIST before it is subscribed, so a re-attached view can
     * resubscribe to this same load instead of starting another.
     */
    override fun onLoad() {
        val loadOperators = multiLoginModel.getOperators()
                .o {
                    if(isViewAttached()) {
                        view?.showProgress()
                    }
                }
                .p {
                    // The cache entry is cleared only here, and only while a view is attached;
                    // otherwise the stream stays cached for resumeOperatorLoad.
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
        addDisposable(loadOperators.K ({
            if(isViewAttached()) {
                // A null or empty list shows the empty state.
                if (it == null || it.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    // After a logout, a single operator built from the stored username is shown
                    // instead of the list. A blank username makes it the default operator.
                    if (LogoutHelper.consumeLoggedOut()) {
                        val operator = Operator()
                        operator.setUsername(multiLoginModel.getUsername().b() ?: "")
                        if(operator.username.isEmpty()){
                            operator.defaultOperator = true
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
            // Existing subscriptions are disposed first, so the cached stream never delivers to
            // two subscribers.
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

    fun updateMultiLogin(){
        // A null multi-login value counts as false.
        val multiLogin = multiLoginModel.getMultiLogin().b() == true
        LogoutHelper.setEnabled(multiLogin)
    }
}
