/*
 * Builds the OperatorAuthModel via OperatorAccountModule.provideOperatorAccountModel from session
 * storage, an OperatorStorage, an AccountService and two schedulers.
 */
package app.di3;

import account.AccountService;
import app.session.SessionStorage;
import app.ticketing.contract.OperatorAuthModel;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;

public final class ProvideOperatorAuthModel {

  public static OperatorAuthModel provideOperatorAuthModel(
      OperatorAccountModule instance, SessionStorage operatorStorage, OperatorStorage operatorClient,
      AccountService authService, Scheduler ioScheduler, Scheduler mainScheduler) {
    // The five arguments are forwarded unchanged in declared order, so reordering the parameters
    // here changes what the module receives.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorAccountModel(operatorStorage, operatorClient, authService, ioScheduler, mainScheduler));
  }
}
