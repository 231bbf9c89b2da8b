package app.di3;

import account.AccountService;
import app.session.SessionStorage;
import app.ticketing.contract.OperatorAuthModel;
import operatorstorage.OperatorStorage;
import io.reactivex.Scheduler;

public final class ProvideOperatorAuthModel implements javax.inject.Provider<OperatorAuthModel> {

  public static OperatorAuthModel provideOperatorAuthModel(
      OperatorAccountModule instance, SessionStorage operatorStorage, OperatorStorage operatorClient,
      AccountService authService, Scheduler ioScheduler, Scheduler mainScheduler) {
    // SessionStorage and OperatorStorage differ in type. The Scheduler pair does not, so keep it
    // in the order the module expects.
    return dagger.internal.Preconditions.c(instance.provideOperatorAccountModel(operatorStorage, operatorClient, authService, ioScheduler, mainScheduler));
  }
}
