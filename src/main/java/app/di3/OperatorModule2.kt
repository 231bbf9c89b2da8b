package app.di3

import app.operator9.OperatorApi
import app.operator7.OperatorListPresenter
import app.operators.OperatorListLoader
import app.operator.contract.OperatorListPresenter as Handler2
import operatorlist.OperatorLoaderContract as OperatorModel
import app.operators.storage.OperatorStorage
import app.session.SessionStorage
import io.reactivex.Scheduler

/**
 * A module for operators.
 */
@Suppress("UNUSED")
class OperatorModule2 {

	/**
	 * An [OperatorModel] instance. The operator API is accepted but not passed on.
	 *
	 * @param authStorage        the authentication storage.
	 * @param operatorStorage    the operator storage.
	 * @param operatorApi        the [OperatorApi] object.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideOperatorModel(
			authStorage: SessionStorage,
			operatorStorage: OperatorStorage,
			operatorApi: OperatorApi,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): OperatorModel {
		// Only session and operator storage and the two schedulers reach the loader, in that
		// order.
		return OperatorListLoader(authStorage, operatorStorage, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [Handler2] instance using the model.
	 *
	 * @param model the [OperatorModel] object.
	 */
	fun provideOperatorPresenter(model: OperatorModel): Handler2 {
		// Built from OperatorListPresenter and exposed as Handler2.
		return OperatorListPresenter(model)
	}
}
