package app.di3;

import app.operator9.OperatorApi;
import app.session.SessionStorage;
import operatorstorage.OperatorStorage;
import io.reactivex.Scheduler;
import operator.OperatorModel;

public final class ProvideOperatorModel2 implements javax.inject.Provider<OperatorModel> {

  public static OperatorModel provideOperatorModel2(OperatorModule2 instance,
      SessionStorage deviceService, OperatorStorage deviceOperatorPresenter,
      OperatorApi deviceOperatorStorage, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Returns operator.OperatorModel like ProvideOperatorModel, but goes through OperatorModule2.
    // The Scheduler order must match the module.
    return dagger.internal.Preconditions.c(instance.provideOperatorModel(deviceService, deviceOperatorPresenter, deviceOperatorStorage, ioScheduler, mainScheduler));
  }
}
