package app.di3;

import operator2.OperatorRepository;
import operator2.OperatorView;

public final class ProvideOperatorView implements ma.a_2<OperatorView> {

  public static OperatorView provideOperatorView(OperatorRoutingModule instance,
      OperatorRepository operatorInteractor) {
    // Built from the OperatorRepository that provideOperatorRepository returns.
    return z8.b_2.c(instance.provideOperatorRoutingPresenter(operatorInteractor));
  }
}
