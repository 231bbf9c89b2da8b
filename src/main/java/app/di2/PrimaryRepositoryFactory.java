package app.di2;

import register.RegisterModel;

import checks.Checks;

/**
 * Has only a static method. It builds RegisterModel from module.provideScanModel, which takes no
 * inputs.
 */
public final class PrimaryRepositoryFactory {
  public static RegisterModel providePrimaryRepository(RepositoryModule module) {
    return Checks.checkNotNull(module.provideScanModel());
  }
}
