/*
 * Pairs a change-password model with its presenter: a ChangePasswordRepository over session
 * storage, AccountService and two schedulers, exposed as ChangePasswordApi, is handed to the
 * aliased presenter implementation.
 */
package app.di3

import account.AccountService
import app.account2.ChangePasswordRepository
import app.changepassword.ChangePasswordApi
import app.changepassword.ChangePasswordPresenter
import changepassword.ChangePasswordPresenter as ChangePasswordPresenterImpl
import app.session.SessionStorage
import io.reactivex.Scheduler

class AccountModule {

    fun provideAccountModel(authStorage: SessionStorage,
                            accountApi: AccountService,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): ChangePasswordApi =
        ChangePasswordRepository(authStorage, accountApi, subscribeScheduler, observeScheduler)

    /**
     * ChangePasswordPresenterImpl is the import alias for changepassword.ChangePasswordPresenter,
     * a different type from the app.changepassword ChangePasswordPresenter returned here.
     */
    fun provideAccountPresenter(model: ChangePasswordApi): ChangePasswordPresenter =
        ChangePasswordPresenterImpl(model)
}
