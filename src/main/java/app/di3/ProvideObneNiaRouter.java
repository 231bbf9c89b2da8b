/*
 * Builds the ObneNiaRouter through OrderModule.provideLottoResultModel from session storage and
 * the io and main schedulers, and rejects a null result.
 */
package app.di3;

import app.obnenia.ObneNiaRouter;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideObneNiaRouter {

  public static ObneNiaRouter provideObneNiaRouter(
      OrderModule instance, SessionStorage betRepository,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLottoResultModel(betRepository, ioScheduler, mainScheduler));
  }
}
