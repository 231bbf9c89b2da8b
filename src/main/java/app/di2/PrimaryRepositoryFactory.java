/*
 * Static helper that returns module.provideScanModel() as a RegisterModel and rejects a null
 * result.
 */
package app.di2;

import register.RegisterModel;

import dagger.internal.Preconditions;

public final class PrimaryRepositoryFactory {
  public static RegisterModel providePrimaryRepository(ScanModule module) {
    return Preconditions.checkNotNull(module.provideScanModel());
  }
}
