/*
 * Static helper that builds a RegisterPresenterBase from a given RegisterModel through
 * module.provideScanPresenter. A null result throws a NullPointerException.
 */
package app.di2;

import register.RegisterModel;

import register.RegisterPresenterBase;

import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory {
  public static RegisterPresenterBase provideSecondaryRepository(ScanModule module,
                                                                 RegisterModel model) {
    return Preconditions.checkNotNull(module.provideScanPresenter(model));
  }
}
