package app.di3;

import operator2.OperatorRepository;
import operator2.OperatorView;

public final class ProvideOperatorView implements javax.inject.Provider<OperatorView> {

  public static OperatorView provideOperatorView(OperatorRoutingModule instance,
      OperatorRepository operatorInteractor) {
    // Built from the OperatorRepository that provideOperatorRepository returns.
    return dagger.internal.Preconditions.c(instance.provideOperatorRoutingPresenter(operatorInteractor));
  }
}
