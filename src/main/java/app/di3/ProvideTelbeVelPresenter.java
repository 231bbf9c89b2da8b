/*
 * Builds a TelbeVelPresenter via MultiStoreModule.provideMultiStorePresenter from a TelbeVelState,
 * session storage, a product2 ProductRepository and a multistore2 MultiStorePresenter.
 */
package app.di3;

import app.telbevel.TelbeVelPresenter;
import app.telbevel.TelbeVelState;
import app.session.SessionStorage;
import multistore2.MultiStorePresenter;
import product2.ProductRepository;

public final class ProvideTelbeVelPresenter {

  /**
   * TelbeVelState and MultiStorePresenter each have a provider in this package,
   * ProvideTelbeVelState and ProvideMultiStorePresenter, both backed by MultiStoreModule.
   */
  public static TelbeVelPresenter provideTelbeVelPresenter(
      MultiStoreModule instance, TelbeVelState telbeVelState, SessionStorage multiStoreRepository,
      ProductRepository telbeVelView, MultiStorePresenter catalogRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMultiStorePresenter(telbeVelState, multiStoreRepository, telbeVelView, catalogRepository));
  }
}
