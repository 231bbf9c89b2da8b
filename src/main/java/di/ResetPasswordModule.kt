package di

import app.auth3.AuthRepository
import app.resetpassword.ResetPasswordPresenter
import auth.AuthApi
import io.reactivex.Scheduler
import resetpassword.ResetPasswordContract
import resetpassword.ResetPasswordRepository

class ResetPasswordModule {

    fun provideModel(
        authApi: AuthApi,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ) : ResetPasswordRepository {
        // This is the app.auth3 AuthRepository, supplied as the ResetPasswordRepository.
        return AuthRepository(authApi, subscribeScheduler, observeScheduler)
    }

    fun providePresenter(model: ResetPasswordRepository) : ResetPasswordContract {
        // The returned contract also validates, since ResetPasswordContract extends Validatable.
        return ResetPasswordPresenter(model)
    }
}
