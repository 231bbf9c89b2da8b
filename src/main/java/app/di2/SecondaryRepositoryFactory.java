package app.di2;

import register.RegisterModel;

import register.RegisterPresenterBase;

import checks.Checks;

public final class SecondaryRepositoryFactory {
  /**
   * Builds the presenter from an existing RegisterModel through module.provideScanPresenter.
   */
  public static RegisterPresenterBase provideSecondaryRepository(RepositoryModule module,
                                                                 RegisterModel model) {
    return Checks.checkNotNull(module.provideScanPresenter(model));
  }
}
