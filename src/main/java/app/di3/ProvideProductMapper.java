/*
 * Builds a ProductMapper from the app.product.lookup ProductRepository via
 * PaymentModule.providePaymentPresenter, throwing NullPointerException if it is null.
 */
package app.di3;

import app.product.lookup.ProductMapper;
import app.product.lookup.ProductRepository;

public final class ProvideProductMapper {

  public static ProductMapper provideProductMapper(PaymentModule instance,
      ProductRepository guessView) {
    return dagger.internal.Preconditions.checkNotNull(instance.providePaymentPresenter(guessView));
  }
}
