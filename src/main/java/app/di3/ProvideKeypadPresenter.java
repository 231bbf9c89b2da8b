package app.di3;

import app.product.model.ProductPresenter;
import app.product.model.ProductModel;

public final class ProvideKeypadPresenter {

  public static ProductPresenter provideKeypadPresenter(
      OrderModule instance, ProductModel productStorage) {
    // The keypad view is the module's only input, and its result passes through dagger.internal.Preconditions.c.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductPresenter(productStorage));
  }
}
