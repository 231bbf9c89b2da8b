/*
 * Builds the device screen by hand: the model is a DeviceStatusRepository returned as a DeviceApi,
 * and the presenter wraps it in an EchoPresenter returned as a DeviceView.
 */
package app.di2

import android.content.Context
import app.device.echo.EchoPresenter
import app.device2.DeviceStatusRepository
import app.echo.EchoApi
import app.session.SessionStorage
import app.settings2.SettingsStore
import app.storage.OperatorStorage
import io.reactivex.Scheduler
import operator.device.DeviceApi
import operator.device.DeviceView

class DashboardModule {

    fun provideHomeModel(
        applicationContext: Context,
        authStorage: SessionStorage,
        operatorStorage: OperatorStorage,
        echoApi: EchoApi,
        deviceStatusStorage: SettingsStore,
        subscribeScheduler : Scheduler,
        observeScheduler: Scheduler): DeviceApi {
        // operatorStorage is passed last although it is the third parameter here; the argument
        // order must match DeviceStatusRepository's constructor.
        return DeviceStatusRepository(
            applicationContext,
            authStorage,
            echoApi,
            deviceStatusStorage,
            subscribeScheduler,
            observeScheduler,
            operatorStorage)
    }

    fun providePresenter(model: DeviceApi): DeviceView {
        return EchoPresenter(model)
    }

}
