/*
 * Adds an operator through OperatorModel and keeps the pending result across view detach and
 * reattach. showOperatorDetails builds the Operator, wraps the add call with dialog hooks, caches
 * it and stores it as an extra under CacheKey.ADD_OPERATOR, then subscribes. When a view attaches,
 * resubscribeAddOperator calls disposeAll and subscribes again to the stored stream, so the cached
 * result reaches the new view. The extra is cleared on termination or on a successful response, in
 * both cases only while a view is attached.
 */
package app.operator6

import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import operator.OperatorModel
import operator.OperatorPresenter
import operator.OperatorView
import presenter.isViewAttached

class OperatorAddPresenter (private val operatorModel: OperatorModel) : ValidatedView<OperatorView, OperatorModel>(operatorModel), OperatorPresenter{

    override fun showOperatorDetails(firstName: String, lastName: String, operatorType: Int, password: String) {
        val operator = Operator.createFromNames(firstName, lastName)
        operator.operatorType = operatorType
        operator.password =  password
        val addOperator = operatorModel.addOperator(operator)
                .doOnSubscribe {
                    // Runs once, on the first subscription, because cache subscribes upstream only
                    // once; a view attached later gets no dialog from this hook.
                    if (isViewAttached) {
                        view?.showDefaultDialog()
                    }
                }
                .doOnTerminate {
                    if (isViewAttached) {
                        view?.dismissDialog()
                        hideAddOperatorProgress()
                    }
                }
                .cache()
        observeAddOperator(addOperator)
        subscribeAddOperator(addOperator)
    }

    override fun attachView(view: OperatorView?) {
        super.attachView(view)

        resubscribeAddOperator()
    }

    fun observeAddOperator(addOperator: Flowable<AddOperatorResponse>) {
        putExtra(CacheKey.ADD_OPERATOR.value, addOperator)
    }

    fun hideAddOperatorProgress() {
        clearExtra(CacheKey.ADD_OPERATOR.value)
    }

    fun resubscribeAddOperator() {
        if (hasExtra(CacheKey.ADD_OPERATOR.value)) {
            disposeAll()
            val addOperator = getExtra(CacheKey.ADD_OPERATOR.value) as Flowable<AddOperatorResponse>?
            if (addOperator != null) {
                subscribeAddOperator(addOperator)
            }
        }
    }

    fun subscribeAddOperator(addOperator: Flowable<AddOperatorResponse>) {
        addDisposable(
                addOperator
                        .subscribe({
                            if (it.isSuccess()) {
                                if (isViewAttached) {
                                    hideAddOperatorProgress()
                                    view!!.onValidationReset()
                                    view!!.onOperatorAdded()
                                    view!!.showOperatorsUpdated()
                                }
                            } else {
                                // Unsuccessful responses go to handleResponse whether or not a
                                // view is attached.
                                handleResponse(it)
                            }
                        }, {error ->
                            onError(error)
                        })
        )
    }
}
