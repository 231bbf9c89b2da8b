package app.di3;

import lorretra.LorreTraModel;
import lorretra.LorreTraPresenter;

public final class ProvideLorreTraPresenter {

  public static LorreTraPresenter provideLorreTraPresenter(
      ProductPurchaseModule instance, LorreTraModel savedProductOrderModel) {
    // Depends only on LorreTraModel, so that model has to be available first.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductPresenter(savedProductOrderModel));
  }
}
