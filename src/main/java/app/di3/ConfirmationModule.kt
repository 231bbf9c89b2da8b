/*
 * Builds the confirmation model and presenter through import aliases: the model is
 * app.confirmation2.ConfirmationPresenter exposed as app.confirmation.ConfirmationService, and the
 * presenter is app.confirmation3.ConfirmationPresenter exposed as
 * app.confirmation.ConfirmationPresenter.
 */
package app.di3

import app.confirmation.ConfirmationPresenter as ConfirmationScreenPresenter
import app.confirmation.ConfirmationService
import confirmation2.ConfirmationService as ConfirmationService2
import app.confirmation3.ConfirmationPresenter as ConfirmationScreenPresenterImpl
import app.confirmation2.ConfirmationPresenter
import app.session.SessionStorage
import io.reactivex.Scheduler

class ConfirmationModule {

    /**
     * confirmationApi is confirmation2.ConfirmationService under its alias, distinct from the
     * ConfirmationService type returned here.
     */
    fun provideConfirmationModel(authStorage: SessionStorage,
                                 confirmationApi: ConfirmationService2,
                                 subscribeScheduler: Scheduler,
                                 observeScheduler: Scheduler): ConfirmationService =
            ConfirmationPresenter(authStorage, confirmationApi, subscribeScheduler, observeScheduler)

    fun provideConfirmationPresenter(model: ConfirmationService): ConfirmationScreenPresenter =
            ConfirmationScreenPresenterImpl(model)

}
