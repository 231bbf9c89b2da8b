/*
 * Builds multistore2's MultiStorePresenter from session storage and a MultiStoreService via
 * MultiStoreModule.provideMultiStoreRepository.
 */
package app.di3;

import app.session.SessionStorage;
import multistore2.MultiStorePresenter;
import multistore2.MultiStoreService;

public final class ProvideMultiStorePresenter {

  /**
   * The order is SessionStorage first, then MultiStoreService, and a null result throws
   * NullPointerException.
   */
  public static MultiStorePresenter provideMultiStorePresenter(
      MultiStoreModule instance, SessionStorage multiStorePresenter,
      MultiStoreService multiStoreService) {
    // Returns multistore2's MultiStorePresenter, which provideTelbeVelPresenter consumes in turn.
    return dagger.internal.Preconditions.checkNotNull(instance.provideMultiStoreRepository(multiStorePresenter, multiStoreService));
  }
}
