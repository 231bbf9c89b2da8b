/*
 * Builds the operator2 OperatorRepository with OperatorRoutingModule.provideOperatorRoutingModel
 * from session storage, an OperatorStorage, an OperatorApi and both schedulers.
 */
package app.di3;

import app.operator9.OperatorApi;
import app.session.SessionStorage;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;
import operator2.OperatorRepository;

public final class ProvideOperatorRepository {

  public static OperatorRepository provideOperatorRepository(
      OperatorRoutingModule instance, SessionStorage sessionStorage, OperatorStorage operatorInteractor,
      OperatorApi operatorService, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Takes the same five input types as ProvideOperatorModel but routes them to
    // OperatorRoutingModule.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorRoutingModel(sessionStorage, operatorInteractor, operatorService, ioScheduler, mainScheduler));
  }
}
