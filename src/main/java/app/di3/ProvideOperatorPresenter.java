package app.di3;

import operator.OperatorModel;
import operator.OperatorPresenter;

public final class ProvideOperatorPresenter implements ma.a_2<OperatorPresenter> {

  public static OperatorPresenter provideOperatorPresenter(OperatorModule instance,
      OperatorModel operatorStorage) {
    // Built from OperatorModel alone, which is forwarded straight to the module.
    return z8.b_2.c(instance.provideOperatorPresenter(operatorStorage));
  }
}
