package app.di3

import android.content.Context
import app.auth.login.OperatorLoginRepositoryImpl
import app.login5.OperatorLoginPresenter
import app.login5.OperatorLoginService
import app.operators.storage.OperatorStorage
import app.session.SessionStorage
import auth.AuthApi
import app.login6.OperatorLoginPresenter as DefaultAuthPresenter
import io.reactivex.Scheduler

/**
 * A module for operator authentication.
 */
@Suppress("UNUSED")
class AuthModule2 {

	/**
	 * A [OperatorLoginService] instance.
	 *
	 * @param applicationContext    the [Context] instance.
	 * @param authStorage           the authentication storage.
	 * @param operatorStorage       the operator storage.
	 * @param authApi               the [AuthApi] object.
	 * @param subscribeScheduler    the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler      the [Scheduler] to observe in RxJava.
	 * @return an [OperatorLoginService] instance.
	 */
	fun provideAuthModel(
			applicationContext: Context,
			authStorage: SessionStorage,
			operatorStorage: OperatorStorage,
			authApi: AuthApi,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): OperatorLoginService {
		// The only provider here that needs the Android Context. The remaining arguments follow
		// the constructor order: session storage, operator storage, auth API, then the schedulers.
		return OperatorLoginRepositoryImpl(applicationContext,
				authStorage, operatorStorage, authApi, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [OperatorLoginPresenter] instance using the model.
	 *
	 * @param model the [OperatorLoginService] object.
	 */
	fun provideAuthPresenter(model: OperatorLoginService): OperatorLoginPresenter {
		// The presenter gets only the model; storage and network access are not passed to it.
		return DefaultAuthPresenter(model)
	}
}
