/*
 * Builds the operator OperatorModel via OperatorModule.provideOperatorModel from session storage,
 * an OperatorStorage, an OperatorApi and two schedulers.
 */
package app.di3;

import app.operator9.OperatorApi;
import app.session.SessionStorage;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;
import operator.OperatorModel;

public final class ProvideOperatorModel {

  public static OperatorModel provideOperatorModel(OperatorModule instance,
      SessionStorage operatorStorage, OperatorStorage operatorRepository,
      OperatorApi operatorApi, Scheduler ioScheduler, Scheduler mainScheduler) {
    // ProvideOperatorModel2 passes the same input types to OperatorModule2 instead and gets an
    // OperatorLoaderContract back.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorModel(operatorStorage, operatorRepository, operatorApi, ioScheduler, mainScheduler));
  }
}
