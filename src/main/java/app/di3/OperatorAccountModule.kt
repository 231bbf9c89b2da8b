/*
 * Creates the operator password-change model and its presenter. The model is a
 * ChangeOperatorPasswordAction over session and operator storage, AccountService and two
 * schedulers, typed as OperatorAuthModel, and the presenter is a ChangeOperatorPasswordPresenter
 * that takes that model.
 */
package app.di3

import account.AccountService
import app.operator.storage.OperatorStorage
import app.ticketing.contract.OperatorAuthModel
import app.ticketing.contract.OperatorAuthPresenter as GalreToPresenter
import app.session.SessionStorage
import io.reactivex.Scheduler
import operator.password.ChangeOperatorPasswordAction
import operator.password2.ChangeOperatorPasswordPresenter

class OperatorAccountModule {

    /**
     * Parameters are forwarded in declared order. OperatorAuthModel is the same
     * app.ticketing.contract type that provideOperatorAccountPresenter accepts.
     */
    fun provideOperatorAccountModel(authStorage: SessionStorage,
                                    operatorStorage: OperatorStorage,
                                    accountApi: AccountService,
                                    subscribeScheduler: Scheduler,
                                    observeScheduler: Scheduler): OperatorAuthModel =
        ChangeOperatorPasswordAction(authStorage, operatorStorage, accountApi, subscribeScheduler, observeScheduler)

    /**
     * Returns the contract GalreToPresenter from app.ticketing, not the galreto type
     * with the same simple name.
     */
    fun provideOperatorAccountPresenter(model: OperatorAuthModel): GalreToPresenter =
        ChangeOperatorPasswordPresenter(model)
}
