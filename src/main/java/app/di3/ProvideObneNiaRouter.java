package app.di3;

import app.obnenia.ObneNiaRouter;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideObneNiaRouter implements
    javax.inject.Provider<ObneNiaRouter> {

  public static ObneNiaRouter provideObneNiaRouter(
      LottoModule instance, SessionStorage betRepository,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // Takes only SessionStorage plus the Scheduler pair, whose shared type means a swap still
    // compiles.
    return dagger.internal.Preconditions.c(instance.provideLottoResultModel(betRepository, ioScheduler, mainScheduler));
  }
}
