package app.di3;

import app.obnenia.ObneNiaPresenter;
import app.obnenia.ObneNiaRouter;

public final class ProvideObneNiaPresenter implements
    ma.a_2<ObneNiaPresenter> {

  public static ObneNiaPresenter provideObneNiaPresenter(
      LottoModule instance, ObneNiaRouter savedGuessModel) {
    // Needs only the ObneNiaRouter that provideObneNiaRouter returns.
    return z8.b_2.c(instance.provideLottoPresenter(savedGuessModel));
  }
}
