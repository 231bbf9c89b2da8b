/*
 * Pairs an OperatorManager, exposed as operator2.OperatorRepository and built from session and
 * operator storage, OperatorApi and two schedulers, with app.operator2.OperatorPresenter exposed
 * as OperatorView.
 */
package app.di3

import app.operator.storage.OperatorStorage
import operator2.OperatorRepository
import operator2.OperatorView
import app.operator9.OperatorApi
import app.operator2.OperatorPresenter
import app.session.SessionStorage
import io.reactivex.Scheduler
import app.operator.OperatorManager

class OperatorRoutingModule {

    fun provideOperatorRoutingModel(authStorage: SessionStorage,
                                    operatorStorage: OperatorStorage,
                                    operatorApi: OperatorApi,
                                    subscribeScheduler: Scheduler,
                                    observeScheduler: Scheduler): OperatorRepository =
        OperatorManager(authStorage, operatorStorage, operatorApi, subscribeScheduler, observeScheduler)

    /**
     * Accepts any OperatorRepository, not only the OperatorManager from
     * provideOperatorRoutingModel.
     */
    fun provideOperatorRoutingPresenter(model: OperatorRepository): OperatorView =
        OperatorPresenter(model)
}
