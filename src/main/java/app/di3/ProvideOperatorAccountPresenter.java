package app.di3;

import app.ticketing.contract.GalreToPresenter;
import app.ticketing.contract.OperatorAuthModel;

public final class ProvideOperatorAccountPresenter implements ma.a_2<GalreToPresenter> {

  public static GalreToPresenter provideOperatorAccountPresenter(
      OperatorAccountModule instance, OperatorAuthModel operatorAccountModel) {
    // This is app.ticketing.contract's GalreToPresenter. Other files here bind two more types
    // with that name.
    return z8.b_2.c(instance.provideOperatorAccountPresenter(operatorAccountModel));
  }
}
