package app.di3;

import product.execute.ProductExecuteApi;
import product.execute.ProductExecuteView;

public final class ProvideProductExecuteView implements javax.inject.Provider<ProductExecuteView> {

  public static ProductExecuteView provideProductExecuteView(LottoModule instance, ProductExecuteApi productOrderPresenter) {
    // The view is built from the ProductExecuteApi passed in and nothing else.
    return dagger.internal.Preconditions.c(instance.provideProductOrderPresenter(productOrderPresenter));
  }
}
