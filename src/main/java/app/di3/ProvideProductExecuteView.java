package app.di3;

import product.execute.ProductExecuteApi;
import product.execute.ProductExecuteView;

public final class ProvideProductExecuteView implements ma.a_2<ProductExecuteView> {

  public static ProductExecuteView provideProductExecuteView(LottoModule instance, ProductExecuteApi productOrderPresenter) {
    // The view is built from the ProductExecuteApi passed in and nothing else.
    return z8.b_2.c(instance.provideProductOrderPresenter(productOrderPresenter));
  }
}
