package app.activation.contract

import presenter.BasePresenter

/**
 * First type argument is Any, so it places no constraint there.
 */
interface ActivationPresenter : BasePresenter<Any, ActivationRepository>
