package app.di3;

import deviceoperator.Handler2;
import operator.OperatorModel;

public final class ProvideHandler2 implements ma.a_2<Handler2> {

  public static Handler2 provideHandler2(OperatorModule2 instance,
      OperatorModel operatorService) {
    // Takes an operator.OperatorModel, which both OperatorModel provider classes here return.
    return z8.b_2.c(instance.provideOperatorPresenter(operatorService));
  }
}
