/*
 * Builds an OperatorLoaderContract through OperatorModule2.provideOperatorModel from session
 * storage, an OperatorStorage, an OperatorApi and the io and main schedulers, throwing
 * NullPointerException on a null result.
 */
package app.di3;

import app.operator9.OperatorApi;
import app.session.SessionStorage;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;
import operatorlist.OperatorLoaderContract;

public final class ProvideOperatorModel2 {

  /**
   * Same parameter types as ProvideOperatorModel, but a different module and return type, so the
   * two are not interchangeable.
   */
  public static OperatorLoaderContract provideOperatorModel2(OperatorModule2 instance,
      SessionStorage deviceService, OperatorStorage deviceOperatorPresenter,
      OperatorApi deviceOperatorStorage, Scheduler ioScheduler, Scheduler mainScheduler) {
    // The list loader (OperatorLoaderContract), built through OperatorModule2.
    // The Scheduler order must match the module.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorModel(deviceService, deviceOperatorPresenter, deviceOperatorStorage, ioScheduler, mainScheduler));
  }
}
