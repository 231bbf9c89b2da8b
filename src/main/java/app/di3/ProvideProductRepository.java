/*
 * Builds app.product.lookup's ProductRepository from session storage, the product API and the
 * fully qualified product2 ProductRepository via PaymentModule.provideProductRepository.
 */
package app.di3;

import app.product.ProductApi;
import app.product.lookup.ProductRepository;
import app.session.SessionStorage;

public final class ProvideProductRepository {

  /**
   * Two ProductRepository types meet here: the parameter is product2's, and the return type is the
   * imported lookup one.
   */
  public static ProductRepository provideProductRepository(PaymentModule instance,
      SessionStorage multiStoreRepository,
      ProductApi paymentApi, product2.ProductRepository multiStoreSource) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductRepository(multiStoreRepository, paymentApi, multiStoreSource));
  }
}
