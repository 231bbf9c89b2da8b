package app.di3;

import app.obnenia.ObneNiaRouter;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideObneNiaRouter implements
    ma.a_2<ObneNiaRouter> {

  public static ObneNiaRouter provideObneNiaRouter(
      LottoModule instance, SessionStorage betRepository,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // Takes only SessionStorage plus the Scheduler pair, whose shared type means a swap still
    // compiles.
    return z8.b_2.c(instance.provideLottoResultModel(betRepository, ioScheduler, mainScheduler));
  }
}
