package app.di3;

import deviceoperator.Handler2;
import operator.OperatorModel;

public final class ProvideHandler2 implements javax.inject.Provider<Handler2> {

  public static Handler2 provideHandler2(OperatorModule2 instance,
      OperatorModel operatorService) {
    // Takes an operator.OperatorModel, which both OperatorModel provider classes here return.
    return dagger.internal.Preconditions.c(instance.provideOperatorPresenter(operatorService));
  }
}
