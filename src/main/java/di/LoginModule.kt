package di

import app.auth2.PasswordResetRepository
import app.forgotpassword.ForgotPasswordPresenter
import app.passwordreset.PasswordResetApi
import app.passwordreset.PasswordResetPresenter
import auth.AuthApi
import io.reactivex.Scheduler

class LoginModule {
    fun provideModel(authApi: AuthApi, subscribeScheduler: Scheduler, observeScheduler: Scheduler) : PasswordResetApi {
        // Builds the password reset repository from the shared AuthApi and schedulers.
        return PasswordResetRepository(authApi, subscribeScheduler, observeScheduler)
    }

    fun providePresenter(model: PasswordResetApi) : PasswordResetPresenter {
        // ForgotPasswordPresenter fills the PasswordResetPresenter role.
        return ForgotPasswordPresenter(model)
    }
}
