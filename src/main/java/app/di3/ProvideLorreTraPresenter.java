package app.di3;

import lorretra.LorreTraModel;
import lorretra.LorreTraPresenter;

public final class ProvideLorreTraPresenter implements ma.a_2<LorreTraPresenter> {

  public static LorreTraPresenter provideLorreTraPresenter(
      ProductPurchaseModule instance, LorreTraModel savedProductOrderModel) {
    // Depends only on LorreTraModel, so that model has to be available first.
    return z8.b_2.c(instance.provideProductPresenter(savedProductOrderModel));
  }
}
