/*
 * Builds the ChangePasswordApi through AccountModule.provideAccountModel from session storage, the
 * account service and two schedulers.
 */
package app.di3;

import account.AccountService;
import app.changepassword.ChangePasswordApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideChangePasswordApi {

  public static ChangePasswordApi provideChangePasswordApi(AccountModule instance,
      SessionStorage sessionStorage, AccountService accountService, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // The order is ioScheduler, then mainScheduler, and because both are Scheduler a swap would
    // not be caught at compile time.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAccountModel(sessionStorage, accountService, ioScheduler, mainScheduler));
  }
}
