package app.di3;

import app.ticketing.contract.OperatorAuthPresenter;
import app.ticketing.contract.OperatorAuthModel;

public final class ProvideOperatorAccountPresenter {

  public static OperatorAuthPresenter provideOperatorAccountPresenter(
      OperatorAccountModule instance, OperatorAuthModel operatorAccountModel) {
    // This is app.ticketing.contract's GalreToPresenter. Other files here bind two more types
    // with that name.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorAccountPresenter(operatorAccountModel));
  }
}
