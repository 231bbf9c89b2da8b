package app.operator.contract

import net.galvalia.phoenix.data.storage.auth.dto.Session
import operatorlist.OperatorListContract
import presenter.BasePresenter

/** Loads the operators for MultiLoginView (impl app.operator7.MultiLoginOperatorPresenter). */
interface MultiLoginPresenter : BasePresenter<MultiLoginView, OperatorListContract> {
    val session: Session?
    fun loadOperators()
}
