package app.di3;

import app.product.lookup.ProductMapper;
import app.product.lookup.ProductRepository;

public final class ProvideProductMapper implements ma.a_2<ProductMapper> {

  public static ProductMapper provideProductMapper(PaymentModule instance,
      ProductRepository guessView) {
    // Takes the app.product.lookup ProductRepository, not the product2 one.
    return z8.b_2.c(instance.providePaymentPresenter(guessView));
  }
}
