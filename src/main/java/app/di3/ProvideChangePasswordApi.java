package app.di3;

import account.AccountService;
import app.changepassword.ChangePasswordApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideChangePasswordApi implements ma.a_2<ChangePasswordApi> {

  public static ChangePasswordApi provideChangePasswordApi(AccountModule instance,
      SessionStorage sessionStorage, AccountService accountService, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Both Scheduler arguments share one type, so keep ioScheduler before mainScheduler here.
    return z8.b_2.c(instance.provideAccountModel(sessionStorage, accountService, ioScheduler, mainScheduler));
  }
}
