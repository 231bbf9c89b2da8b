package app.di3;

import app.ticketing.contract.GalreToPresenter;
import app.ticketing.contract.OperatorAuthModel;

public final class ProvideOperatorAccountPresenter implements javax.inject.Provider<GalreToPresenter> {

  public static GalreToPresenter provideOperatorAccountPresenter(
      OperatorAccountModule instance, OperatorAuthModel operatorAccountModel) {
    // This is app.ticketing.contract's GalreToPresenter. Other files here bind two more types
    // with that name.
    return dagger.internal.Preconditions.c(instance.provideOperatorAccountPresenter(operatorAccountModel));
  }
}
