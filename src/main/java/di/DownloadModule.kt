package di

import android.content.Context
import app.auth.AuthRepositoryImpl
import app.login.LoginPresenter
import app.login.LoginRepository
import app.login2.LoginPresenterImpl
import operator.storage.OperatorStorage
import app.session.SessionStorage
import app.settings2.SettingsStore
import auth.AuthApi
import download.FileDownloader
import io.reactivex.Scheduler

class DownloadModule {

    fun provideModel(
        applicationContext: Context,
        authApi: AuthApi,
        authStorage: SessionStorage,
        deviceStatusStorage: SettingsStore,
        operatorStorage: OperatorStorage,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ) : LoginRepository {
        // Arguments follow the constructor's order: context, API, session, settings and operator
        // stores, then the subscribe and observe schedulers.
        return AuthRepositoryImpl(
            applicationContext,
            authApi,
            authStorage,
            deviceStatusStorage,
            operatorStorage,
            subscribeScheduler,
            observeScheduler
        )
    }

    fun providePresenter(
        applicationContext: Context,
        model: LoginRepository,
        fileDownloader: FileDownloader
    ) : LoginPresenter {
        // The FileDownloader goes to the presenter, not the repository.
        return LoginPresenterImpl(applicationContext, model, fileDownloader)
    }
}
