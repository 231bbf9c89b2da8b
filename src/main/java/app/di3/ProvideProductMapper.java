package app.di3;

import app.product.lookup.ProductMapper;
import app.product.lookup.ProductRepository;

public final class ProvideProductMapper implements javax.inject.Provider<ProductMapper> {

  public static ProductMapper provideProductMapper(PaymentModule instance,
      ProductRepository guessView) {
    // Takes the app.product.lookup ProductRepository, not the product2 one.
    return dagger.internal.Preconditions.c(instance.providePaymentPresenter(guessView));
  }
}
