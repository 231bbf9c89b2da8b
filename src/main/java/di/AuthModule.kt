package di

import app.auth4.ActivateClientApi
import app.auth4.ActivateClientPresenter
import auth.AuthApi
import io.reactivex.Scheduler

class AuthModule {

    fun provideModel(authApi: AuthApi, subscribeScheduler: Scheduler, observeScheduler: Scheduler) : ActivateClientApi {
        // Both schedulers pass unchanged to the activation repository.
        return app.auth.activation.ClientActivationRepository(authApi, subscribeScheduler, observeScheduler)
    }

    fun providePresenter(model: ActivateClientApi) : ActivateClientPresenter {
        // The presenter depends only on the ActivateClientApi interface.
        return activation3.ActivationPresenter(model)
    }
}
