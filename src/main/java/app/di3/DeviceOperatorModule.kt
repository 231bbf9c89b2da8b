/*
 * Builds the operator list model and presenter. Both types come in under aliases:
 * DeviceOperatorModel is operatorlist.OperatorListContract and Callback is
 * app.operator.contract.MultiLoginPresenter.
 */
package app.di3

import operatorlist.OperatorListContract as DeviceOperatorModel
import app.operator.contract.MultiLoginPresenter as Callback
import app.operator.storage.OperatorStorage
import app.operator7.MultiLoginOperatorPresenter
import app.operators.OperatorListRepository
import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.Scheduler

class DeviceOperatorModule {

    /**
     * OperatorListRepository takes session, settings and operator storage plus the subscribe and
     * observe schedulers, in the same order as these parameters.
     */
    fun provideDeviceOperatorModel(authStorage: SessionStorage,
                                   deviceStatusStorage: SettingsStore,
                                   operatorStorage: OperatorStorage,
                                   subscribeScheduler: Scheduler,
                                   observeScheduler: Scheduler): DeviceOperatorModel =
        OperatorListRepository(authStorage, deviceStatusStorage, operatorStorage, subscribeScheduler, observeScheduler)

    fun provideDeviceOperatorPresenter(model: DeviceOperatorModel): Callback =
        MultiLoginOperatorPresenter(model)
}
