package app.di3;

import lorretra.LorreTraModel;
import lorretra.LorreTraPresenter;

public final class ProvideLorreTraPresenter implements javax.inject.Provider<LorreTraPresenter> {

  public static LorreTraPresenter provideLorreTraPresenter(
      ProductPurchaseModule instance, LorreTraModel savedProductOrderModel) {
    // Depends only on LorreTraModel, so that model has to be available first.
    return dagger.internal.Preconditions.c(instance.provideProductPresenter(savedProductOrderModel));
  }
}
