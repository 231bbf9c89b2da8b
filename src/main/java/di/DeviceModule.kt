package di

import android.content.Context
import app.register.RegistrationInteractor
import auth.AuthApi
import io.reactivex.Scheduler
import register.RegisterPresenter
import register.RegisterRemoteSource
import register.ui.RegisterPresenter as RegisterPresenterImpl

class DeviceModule {
    fun provideModel(
        applicationContext: Context,
        authApi: AuthApi,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ) : RegisterRemoteSource {
        // RegistrationInteractor serves as the RegisterRemoteSource and needs a context as well as
        // the API and schedulers.
        return RegistrationInteractor(
            applicationContext,
            authApi,
            subscribeScheduler,
            observeScheduler
        )
    }

    fun providePresenter(model: RegisterRemoteSource) : RegisterPresenter {
        // The presenter sees only the RegisterRemoteSource interface.
        return RegisterPresenterImpl(model)
    }
}
