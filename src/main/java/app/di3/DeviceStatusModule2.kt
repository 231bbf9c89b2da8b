package app.di3

import app.session.SessionStorage
import app.settings2.SettingsStore
import submit.SubmitModel as DeviceStatusModel
import submit.SubmitContract as DeviceStatusPresenter
import io.reactivex.Scheduler
import statusmodel.DeviceStatusModelImpl
import submit.SubmitRepository
import submit3.SubmitPresenter

/**
 * A module for device status management.
 */
@Suppress("UNUSED")
class DeviceStatusModule2 {

	/**
	 * A [DeviceStatusModel] instance.
	 *
	 * @param authStorage           the authentication storage.
	 * @param deviceStatusStorage   an object to store the device status.
	 * @param submitApi             the [SubmitRepository] object.
	 * @param subscribeScheduler    the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler      the [Scheduler] to observe in RxJava.
	 */
	fun provideDeviceStatusModel(
			authStorage: SessionStorage,
			deviceStatusStorage: SettingsStore,
			submitApi: SubmitRepository,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): DeviceStatusModel {
		// Arguments go in constructor order: session storage, settings store, submit repository,
		// then the subscribe and observe schedulers.
		return DeviceStatusModelImpl(authStorage, deviceStatusStorage, submitApi, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [DeviceStatusPresenter] instance using the model.
	 *
	 * @param model the [DeviceStatusModel] object.
	 */
	fun provideDeviceStatusPresenter(model: DeviceStatusModel): DeviceStatusPresenter {
		// The presenter gets only the model, with no schedulers or storage of its own.
		return SubmitPresenter(model)
	}
}
