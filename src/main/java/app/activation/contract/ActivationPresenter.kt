/*
 * Presenter contract for activation, typed to BaseView and ActivationRepository.
 */
package app.activation.contract

import app.ui.base.BaseView
import presenter.BasePresenter

interface ActivationPresenter : BasePresenter<BaseView, ActivationRepository>
