package di

import activation2.ResendActivationPresenter
import activation4.ActivationPresenter
import activation4.ActivationRepository
import auth.AuthApi
import io.reactivex.Scheduler

class RegistrationModule {
    fun provideModel(
        authApi: AuthApi,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ) : ActivationRepository {
        // The full name keeps this class apart from the imported activation4.ActivationRepository.
        return activation.ActivationRepositoryImpl(authApi, subscribeScheduler, observeScheduler)
    }

    fun providePresenter(model: ActivationRepository) : ActivationPresenter {
        // ResendActivationPresenter fills the ActivationPresenter role.
        return ResendActivationPresenter(model)
    }
}
