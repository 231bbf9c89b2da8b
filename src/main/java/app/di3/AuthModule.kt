/*
 * Creates the login model and its presenter. The model gets the application Context, session and
 * operator storage, AuthApi and both schedulers, and the presenter takes the same Context, that
 * model and a FileDownloader.
 */
package app.di3

import android.content.Context
import app.auth.login.LoginRepositoryImpl
import app.login5.LoginPresenter
import app.login5.LoginService
import app.login6.MultiLoginPresenter
import app.operator.storage.OperatorStorage
import app.session.SessionStorage
import auth.AuthApi
import download.FileDownloader
import io.reactivex.Scheduler

class AuthModule {

    fun provideAuthModel(applicationContext: Context,
                         authStorage: SessionStorage,
                         operatorStorage: OperatorStorage,
                         authApi: AuthApi,
                         subscribeScheduler: Scheduler,
                         observeScheduler: Scheduler): LoginService =
        LoginRepositoryImpl(applicationContext, authStorage, operatorStorage, authApi, subscribeScheduler, observeScheduler)

    /**
     * Takes the LoginService returned by provideAuthModel and returns a MultiLoginPresenter under
     * the LoginPresenter type; a new presenter is built per call.
     */
    fun provideAuthPresenter(applicationContext: Context,
                             model: LoginService,
                             fileDownloader: FileDownloader): LoginPresenter =
        MultiLoginPresenter(applicationContext, model, fileDownloader)
}
