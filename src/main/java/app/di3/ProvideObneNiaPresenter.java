package app.di3;

import app.obnenia.ObneNiaPresenter;
import app.obnenia.ObneNiaRouter;

public final class ProvideObneNiaPresenter implements
    javax.inject.Provider<ObneNiaPresenter> {

  public static ObneNiaPresenter provideObneNiaPresenter(
      LottoModule instance, ObneNiaRouter savedGuessModel) {
    // Needs only the ObneNiaRouter that provideObneNiaRouter returns.
    return dagger.internal.Preconditions.c(instance.provideLottoPresenter(savedGuessModel));
  }
}
