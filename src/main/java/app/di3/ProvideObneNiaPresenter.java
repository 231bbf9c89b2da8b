/*
 * Builds an ObneNiaPresenter from an ObneNiaRouter using OrderModule.provideLottoPresenter, and
 * throws NullPointerException if the module hands back null.
 */
package app.di3;

import app.obnenia.ObneNiaPresenter;
import app.obnenia.ObneNiaRouter;

public final class ProvideObneNiaPresenter {

  public static ObneNiaPresenter provideObneNiaPresenter(
      OrderModule instance, ObneNiaRouter savedGuessModel) {
    // Needs only the ObneNiaRouter that provideObneNiaRouter returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLottoPresenter(savedGuessModel));
  }
}
