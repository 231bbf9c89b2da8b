/*
 * Provides the add-operator model, an AddOperatorPresenter typed as OperatorModel and built from
 * session and operator storage, OperatorApi and two schedulers, and an OperatorAddPresenter that
 * wraps it as OperatorPresenter.
 */
package app.di3

import app.operator.storage.OperatorStorage
import app.operator5.AddOperatorPresenter
import app.operator6.OperatorAddPresenter
import app.operator9.OperatorApi
import app.session.SessionStorage
import io.reactivex.Scheduler
import operator.OperatorModel
import operator.OperatorPresenter

class OperatorModule {

    fun provideOperatorModel(authStorage: SessionStorage,
                             operatorStorage: OperatorStorage,
                             operatorApi: OperatorApi,
                             subscribeScheduler: Scheduler,
                             observeScheduler: Scheduler): OperatorModel =
        AddOperatorPresenter(authStorage, operatorStorage, operatorApi, subscribeScheduler, observeScheduler)

    /**
     * Each call builds a new presenter around the given model.
     */
    fun provideOperatorPresenter(model: OperatorModel): OperatorPresenter =
        OperatorAddPresenter(model)
}
