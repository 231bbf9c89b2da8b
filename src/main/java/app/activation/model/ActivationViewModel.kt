/*
 * Presenter for activation bound to BaseView and ActivationRepository, adding no members of its
 * own.
 */
package app.activation.model

import app.activation.contract.ActivationPresenter
import app.activation.contract.ActivationRepository
import app.ui.base.BaseView
import presenter.AbstractPresenter

class ActivationViewModel(model: ActivationRepository) : AbstractPresenter<BaseView,ActivationRepository>(model),
        ActivationPresenter {
}
